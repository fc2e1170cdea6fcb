// Replaces ObjectBox's Query (io.objectbox:objectbox-java): finds the stored entities whose properties equal the given values.
package io.objectbox;

import java.util.List;
import java.util.Map;

public class Query<T> {
    private final Box<T> box;
    private final List<Property<T>> properties;
    private final List<Long> values;

    Query(Box<T> box, List<Property<T>> properties, List<Long> values) {
        this.box = box;
        this.properties = properties;
        this.values = values;
    }

    public T findFirst() {
        return box.findFirst(this);
    }

    /**
     * True if every condition holds; a property left out of the record matches no value.
     */
    boolean matches(long id, Map<Integer, Object> record) {
        for (int i = 0; i < properties.size(); i++) {
            Object value = properties.get(i).isId ? (Object) id : record.get(properties.get(i).id);
            if (!(value instanceof Number) || ((Number) value).longValue() != values.get(i)) return false;
        }
        return true;
    }
}
