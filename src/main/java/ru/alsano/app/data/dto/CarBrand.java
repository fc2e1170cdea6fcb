/*
 * Gson and Parceler model of a car make. Equality and hash rest on id alone, so two brands with
 * the same id but different names are equal.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Car make; Car fills one from its own brand fields.
 */
@Parcel
public class CarBrand {
    @SerializedName("ID")
    long id;

    @SerializedName("SNAME")
    String name;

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
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves; for id 5 the hash is
        // 5.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CarBrand that = (CarBrand) o;

        return id == that.id;
    }
}
