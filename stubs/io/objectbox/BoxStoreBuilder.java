// Replaces ObjectBox's BoxStoreBuilder (io.objectbox:objectbox-java): checks the entities against the model and opens the store in files/objectbox/<name>.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoxStoreBuilder {
    private final byte[] model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private String name = "objectbox";
    private Context context;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BoxStoreBuilder androidContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * This store is plain Java with no native library, so there is nothing to load with ReLinker.
     */
    public BoxStoreBuilder androidReLinker(Object reLinkerInstance) {
        return this;
    }

    /**
     * ObjectBox hands the model to its native library here; this build only matches each entity's
     * db name, id and property name:id pairs against the text lines, then reads the saved file.
     */
    public BoxStore build() {
        String[] lines = new String(model, StandardCharsets.UTF_8).split("\n");
        for (EntityInfo<?> info : entities) {
            List<String> modelEntity = null;
            for (String line : lines)
                if (line.startsWith(info.getDbName() + " " + info.getEntityId() + " ")) modelEntity = Arrays.asList(line.split(" "));
            if (modelEntity == null)
                throw new IllegalStateException("Entity " + info.getDbName() + " with id " + info.getEntityId() + " is not in the model");
            for (Property<?> property : info.getAllProperties())
                if (!modelEntity.contains(property.dbName + ":" + property.id))
                    throw new IllegalStateException("Property " + info.getDbName() + "." + property.dbName + " with id " + property.id + " is not in the model");
        }
        File directory = BoxStore.directory(context, name);
        if (!directory.isDirectory() && !directory.mkdirs()) throw new IllegalStateException("Could not create " + directory);
        return new BoxStore(directory, entities);
    }
}
