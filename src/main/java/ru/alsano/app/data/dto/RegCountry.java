/*
 * Gson fills the id and name of a country. The no-argument constructor serves Gson, and the
 * two-argument one builds entries in code.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Country of citizenship in the registration form.
 */
public class RegCountry {
    @SerializedName("ID")
    long id;

    @SerializedName("SNAME")
    String country;

    public RegCountry() {
    }

    public RegCountry(long id, String country) {
        this.id = id;
        this.country = country;
    }

    public long getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    @Override
    public String toString() {
        // The name is the text produced wherever the object is turned into a string, and it is
        // null if SNAME was absent.
        return country;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RegCountry that = (RegCountry) o;

        // Only id counts, so two entries with the same id but different names are equal, and
        // hashCode follows the same rule.
        return id == that.id;
    }
}
