// Replaces ObjectBox's EntityInfo (io.objectbox:objectbox-java): what the generated Foo_ class tells the store about an entity.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> {
    Class<T> getEntityClass();

    String getEntityName();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();

    String getDbName();
}
