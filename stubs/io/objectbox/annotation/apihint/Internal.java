// Replaces ObjectBox's @Internal (io.objectbox:objectbox-java-api): marks generated members meant for the store only.
package io.objectbox.annotation.apihint;

public @interface Internal {
}
