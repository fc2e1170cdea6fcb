// Replaces ObjectBox's QueryBuilder (io.objectbox:objectbox-java): collects the conditions of a query on one box.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Property<T>> properties = new ArrayList<>();
    private final List<Long> values = new ArrayList<>();

    QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        properties.add(property);
        values.add(value);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(properties), new ArrayList<>(values));
    }
}
