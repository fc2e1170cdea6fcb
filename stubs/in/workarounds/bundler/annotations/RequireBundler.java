// Missing part of the Bundler library (in.workarounds.bundler; not served by any registry): marks a class that has a generated XBundler.
package in.workarounds.bundler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RequireBundler {
}
