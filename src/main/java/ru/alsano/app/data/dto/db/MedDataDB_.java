/*
 * Describes MedDataDB to ObjectBox: entity name and id, one Property per stored field, the id
 * getter and the cursor factory. The store reads these through the EntityInfo methods, queries can
 * use the Property constants, and MedDataDBCursor copies their ids into its own constants when it
 * loads. The entity id 3 and every property id here must agree with the model that MyObjectBox
 * builds, since the cursor writes each field by those ids.
 */
package ru.alsano.app.data.dto.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "MedDataDB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MedDataDB_ implements EntityInfo<MedDataDB> {
    // @formatter:off
    public static final String __DB_NAME = "MedDataDB";
    /**
     * Must equal the entity id given to the model builder and returned by getEntityId.
     */
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "MedDataDB";
    public static final Class<MedDataDB> __ENTITY_CLASS = MedDataDB.class;
    public static final CursorFactory<MedDataDB> __CURSOR_FACTORY = new MedDataDBCursor.Factory();
    @Internal
    static final MedDataDBIdGetter __ID_GETTER = new MedDataDBIdGetter();
    /**
     * Declared before the Property fields because static fields initialize in order and each
     * Property receives __INSTANCE; placed below them, it would still be null when they are built.
     */
    public static final MedDataDB_ __INSTANCE = new MedDataDB_();

    /**
     * Arguments are the owning info, the field's position, the model property id, the Java type
     * and the name; the trailing true and name mark this as the id property.
     */
    public static final Property<MedDataDB> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<MedDataDB> type = new Property<>(__INSTANCE, 1, 2, long.class, "type");
    public static final Property<MedDataDB> medInsured = new Property<>(__INSTANCE, 2, 3, String.class, "medInsured");
    public static final Property<MedDataDB> specialist = new Property<>(__INSTANCE, 3, 4, String.class, "specialist");
    public static final Property<MedDataDB> specialistName = new Property<>(__INSTANCE, 4, 5, String.class, "specialistName");
    /**
     * Position and id can differ: specialistService sits at position 5 but carries id 15, and the
     * cursor writes it under 15, so only the id has to match MyObjectBox.
     */
    public static final Property<MedDataDB> specialistService = new Property<>(__INSTANCE, 5, 15, String.class, "specialistService");
    public static final Property<MedDataDB> date = new Property<>(__INSTANCE, 6, 6, Date.class, "date");
    public static final Property<MedDataDB> workTime = new Property<>(__INSTANCE, 7, 7, String.class, "workTime");
    public static final Property<MedDataDB> workDate = new Property<>(__INSTANCE, 8, 8, String.class, "workDate");
    public static final Property<MedDataDB> medSwissLpu = new Property<>(__INSTANCE, 9, 9, String.class, "medSwissLpu");
    public static final Property<MedDataDB> lpu = new Property<>(__INSTANCE, 10, 14, String.class, "lpu");
    public static final Property<MedDataDB> lpuPrescript = new Property<>(__INSTANCE, 11, 16, String.class, "lpuPrescript");
    public static final Property<MedDataDB> lpuPlan = new Property<>(__INSTANCE, 12, 17, String.class, "lpuPlan");
    public static final Property<MedDataDB> scheduleSpecialist = new Property<>(__INSTANCE, 13, 10, String.class, "scheduleSpecialist");
    public static final Property<MedDataDB> scheduleSpecialistName = new Property<>(__INSTANCE, 14, 11, String.class, "scheduleSpecialistName");
    public static final Property<MedDataDB> schedule = new Property<>(__INSTANCE, 15, 12, String.class, "schedule");
    public static final Property<MedDataDB> medSwissReceptionType = new Property<>(__INSTANCE, 16, 13, String.class, "medSwissReceptionType");

    /**
     * Listed in position order, from 0 for id up to 16 for medSwissReceptionType, the same order
     * as the position arguments above.
     */
    public static final Property<MedDataDB>[] __ALL_PROPERTIES = new Property[]{
        id,
        type,
        medInsured,
        specialist,
        specialistName,
        specialistService,
        date,
        workTime,
        workDate,
        medSwissLpu,
        lpu,
        lpuPrescript,
        lpuPlan,
        scheduleSpecialist,
        scheduleSpecialistName,
        schedule,
        medSwissReceptionType
    };

    public static final Property<MedDataDB> __ID_PROPERTY = id;

    @Override
    public Class<MedDataDB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "MedDataDB";
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    public Property<MedDataDB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MedDataDB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MedDataDB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MedDataDB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "MedDataDB";
    }

    /**
     * Reads the public id field directly, so it returns 0 for an object the store has not assigned
     * an id yet.
     */
    @Internal
    static final class MedDataDBIdGetter implements IdGetter<MedDataDB> {
        @Override
        public long getId(MedDataDB object) {
            return object.id;
        }
    }
}
