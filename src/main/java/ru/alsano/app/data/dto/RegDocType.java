/*
 * Gson fills the id and name of a document type. The no-argument constructor serves Gson, and the
 * two-argument one builds entries in code.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Identity document type in the registration form.
 */
public class RegDocType {
    @SerializedName("ID")
    long id;

    @SerializedName("SNAME")
    String name;

    public RegDocType() {
    }

    public RegDocType(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int: id 7 gives 7, and id -1 gives 0.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RegDocType that = (RegDocType) o;

        // Two types with equal ids are equal even when their names differ.
        return id == that.id;
    }
}
