// Replaces ObjectBox's Property (io.objectbox:objectbox-java): one field of an entity, by model property id, Java type and field name.
package io.objectbox;

public class Property<T> {
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;

    public Property(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    /**
     * ObjectBox's Property keeps entity and ordinal; this one drops them.
     */
    public Property(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
    }
}
