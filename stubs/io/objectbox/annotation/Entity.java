// Replaces ObjectBox's @Entity (io.objectbox:objectbox-java-api): marks a class whose objects a BoxStore keeps.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Entity {
}
