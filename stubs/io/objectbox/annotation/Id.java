// Replaces ObjectBox's @Id (io.objectbox:objectbox-java-api): marks the long field that holds the object id.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface Id {
}
