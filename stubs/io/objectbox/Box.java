// Replaces ObjectBox's Box (io.objectbox:objectbox-java): puts entities through their generated Cursor and reads them back by field name.
package io.objectbox;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    /**
     * Stores the entity under its id, or under a new one (written back into the entity by the
     * Cursor) if its id is 0, and returns the id.
     */
    public long put(T entity) {
        // Each put saves the whole store to its file through the commit, where ObjectBox writes
        // just this one object into its native database.
        synchronized (store) {
            Transaction tx = new Transaction(store);
            Cursor<T> cursor = entityInfo.getCursorFactory().createCursor(tx, Cursor.nextHandle(), store);
            try {
                long id = cursor.put(entity);
                tx.commit();
                return id;
            } finally {
                cursor.close();
            }
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /**
     * The first entity in id order whose record the query matches, or null.
     */
    T findFirst(Query<T> query) {
        synchronized (store) {
            for (Map.Entry<Long, HashMap<Integer, Object>> record : store.records(entityInfo).entrySet())
                if (query.matches(record.getKey(), record.getValue())) return read(record.getKey(), record.getValue());
            return null;
        }
    }

    /**
     * Builds the entity back from its record: each property's value goes into the field of the
     * same name; a Date was collected as epoch milliseconds, and a property left out stays unset.
     */
    private T read(long id, Map<Integer, Object> values) {
        try {
            T entity = entityInfo.getEntityClass().getDeclaredConstructor().newInstance();
            for (Property<T> property : entityInfo.getAllProperties()) {
                Object value = property.isId ? (Object) id : values.get(property.id);
                if (value == null) continue;
                if (property.type == Date.class) value = new Date((Long) value);
                Field field = entityInfo.getEntityClass().getDeclaredField(property.name);
                field.setAccessible(true);
                field.set(entity, value);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not read " + entityInfo.getEntityName() + " " + id, e);
        }
    }
}
