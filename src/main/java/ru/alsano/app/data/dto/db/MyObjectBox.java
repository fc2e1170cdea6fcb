/*
 * Assembles the ObjectBox schema for the store. getModel serializes entity, index and property
 * ids, each paired with a long uid, into bytes, and builder() hands those bytes to a
 * BoxStoreBuilder together with MedDataDB_. The ids here must match those that MedDataDB_
 * declares.
 */
package ru.alsano.app.data.dto.db;

public class MyObjectBox {

    public static io.objectbox.BoxStoreBuilder builder() {
        io.objectbox.BoxStoreBuilder builder = new io.objectbox.BoxStoreBuilder(getModel());
        // Registers the entity info so the store can reach the properties and cursor factory for
        // MedDataDB.
        builder.entity(MedDataDB_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        io.objectbox.ModelBuilder modelBuilder = new io.objectbox.ModelBuilder();
        // Records the highest entity, index and relation ids in use; relations get 0 as the model
        // defines none.
        modelBuilder.lastEntityId(3, 8295370782863520453L);
        modelBuilder.lastIndexId(7, 149873192276549724L);
        modelBuilder.lastRelationId(0, 0L);

        buildEntityMedDataDB(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityMedDataDB(io.objectbox.ModelBuilder modelBuilder) {
        io.objectbox.ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MedDataDB");
        // lastPropertyId 17 is the highest property id below, and its uid is the same one paired
        // with lpuPlan.
        entityBuilder.id(3, 8295370782863520453L).lastPropertyId(17, 4982153080333383011L);
        entityBuilder.flags(1);
        entityBuilder.property("id", io.objectbox.model.PropertyType.Long).id(1, 5066408746702728350L)
                .flags(1);
        // type is the only property given an index, and its index id 7 is the one named in
        // lastIndexId.
        entityBuilder.property("type", io.objectbox.model.PropertyType.Long).id(2, 4928337777625198231L)
                .flags(40).indexId(7, 149873192276549724L);
        entityBuilder.property("medInsured", io.objectbox.model.PropertyType.String).id(3, 2569004531858388513L);
        entityBuilder.property("specialist", io.objectbox.model.PropertyType.String).id(4, 2727310407685454386L);
        entityBuilder.property("specialistName", io.objectbox.model.PropertyType.String).id(5, 3517811570727626088L);
        entityBuilder.property("specialistService", io.objectbox.model.PropertyType.String).id(15, 1371458539045229818L);
        entityBuilder.property("date", io.objectbox.model.PropertyType.Date).id(6, 865319322438277820L);
        entityBuilder.property("workTime", io.objectbox.model.PropertyType.String).id(7, 2162692349266815375L);
        entityBuilder.property("workDate", io.objectbox.model.PropertyType.String).id(8, 1431961126787297141L);
        entityBuilder.property("medSwissLpu", io.objectbox.model.PropertyType.String).id(9, 831271317679170104L);
        entityBuilder.property("lpu", io.objectbox.model.PropertyType.String).id(14, 8771714962149664183L);
        entityBuilder.property("lpuPrescript", io.objectbox.model.PropertyType.String).id(16, 6423129378570578223L);
        entityBuilder.property("lpuPlan", io.objectbox.model.PropertyType.String).id(17, 4982153080333383011L);
        entityBuilder.property("scheduleSpecialist", io.objectbox.model.PropertyType.String).id(10, 1635276935520113545L);
        entityBuilder.property("scheduleSpecialistName", io.objectbox.model.PropertyType.String).id(11, 1820962360712448230L);
        entityBuilder.property("schedule", io.objectbox.model.PropertyType.String).id(12, 367795158341845786L);
        entityBuilder.property("medSwissReceptionType", io.objectbox.model.PropertyType.String).id(13, 4664939798475099945L);
        // Closes the entity definition so build() can serialize it into the model bytes.
        entityBuilder.entityDone();
    }
}
