// Replaces ObjectBox's ModelBuilder (io.objectbox:objectbox-java): writes the model (entity and property names with their ids) that BoxStoreBuilder checks the entities against.
package io.objectbox;

import java.nio.charset.StandardCharsets;

import io.objectbox.model.PropertyType;

public class ModelBuilder {
    /**
     * One line per entity: its name, its id, then name:id of each property.
     */
    private final StringBuilder model = new StringBuilder();

    // uids, last ids, flags and indexes guard a native database file's schema; this store keys
    // its records by entity name and property id only, so it keeps none of them.
    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        private final StringBuilder line;

        EntityBuilder(String name) {
            line = new StringBuilder(name);
        }

        public EntityBuilder id(int id, long uid) {
            line.append(' ').append(id);
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        /**
         * The type is dropped; only the name is written.
         */
        public PropertyBuilder property(String name, PropertyType type) {
            line.append(' ').append(name);
            return new PropertyBuilder();
        }

        public ModelBuilder entityDone() {
            model.append(line).append('\n');
            return ModelBuilder.this;
        }

        public class PropertyBuilder {
            public PropertyBuilder id(int id, long uid) {
                line.append(':').append(id);
                return this;
            }

            public PropertyBuilder flags(int flags) {
                return this;
            }

            public PropertyBuilder indexId(int id, long uid) {
                return this;
            }
        }
    }
}
