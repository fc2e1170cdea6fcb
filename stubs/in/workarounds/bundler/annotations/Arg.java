// Missing part of the Bundler library (in.workarounds.bundler; not served by any registry): marks a field filled from the arguments.
package in.workarounds.bundler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Arg {
    /** An optional argument may be left out when the screen is started. */
    boolean optional() default false;
}
