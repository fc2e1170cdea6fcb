/*
 * Marker for annotation types only, with no elements; runtime retention keeps it visible to
 * reflection, and it appears in generated Javadoc.
 */
package com.rsa.accident.osago.sdk.internal;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface RuntimeMarker {
}
