/*
 * Gson and Parceler model of a vehicle category. Equality and hash use id alone, so categories
 * with the same id and different names are equal.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Vehicle category for a checkup booking.
 */
@Parcel
public class CarCategory {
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
        // XOR of the high and low 32 bits: id 0x100000001 gives 1 ^ 1 = 0, the same hash as id 0.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CarCategory that = (CarCategory) o;

        return id == that.id;
    }
}
