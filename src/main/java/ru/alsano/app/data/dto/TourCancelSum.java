/*
 * Gson fills the id and amount of a cancellation option. The amount is the text produced wherever
 * the object is turned into a string.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Trip cancellation cover amount offered for a currency.
 */
public class TourCancelSum {
    @SerializedName("ID")
    long id;

    /**
     * Kept as text; TravelInsuranceData parses it.
     */
    @SerializedName("NSUM")
    String sum;

    public long getId() {
        return id;
    }

    public String getSum() {
        return sum;
    }

    @Override
    public String toString() {
        return sum;
    }

    @Override
    public int hashCode() {
        // Folds the long id into an int: id 3 gives 3.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TourCancelSum that = (TourCancelSum) o;

        // Only id counts, so two options with the same id and different amounts are equal.
        return id == that.id;
    }
}
