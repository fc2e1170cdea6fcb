// Replaces ObjectBox's PropertyType (io.objectbox:objectbox-java): the property types the generated model names.
package io.objectbox.model;

public enum PropertyType {
    Long, String, Date
}
