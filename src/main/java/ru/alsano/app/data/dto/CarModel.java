/*
 * Gson and Parceler model of a car model that also carries the id and name of its brand. Equality
 * and hash use only the model's own id and ignore brandId. So the same id under two brands
 * compares equal, and models with different ids under one brand do not.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Car model of a make; Car fills one from its own model fields.
 */
@Parcel
public class CarModel {
    @SerializedName("ID")
    long id;

    @SerializedName("SNAME")
    String name;

    @SerializedName("IDBRAND")
    long brandId;

    @SerializedName("SBRAND")
    String brand;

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
        // Folds the 64-bit id by XOR of its halves; id 7 hashes to 7.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CarModel that = (CarModel) o;

        return id == that.id;
    }
}
