/*
 * Gson fills a currency's id, code and name. The name is the text produced wherever the object is
 * turned into a string, and equality uses the id alone.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Currency of a travel policy; extCode is the ISO-like code the country list names (RUR for the
 * ruble).
 */
public class TourCurrency {
    @SerializedName("ID")
    long id;

    @SerializedName("EXTCODE")
    String extCode;

    @SerializedName("SNAME")
    String currency;

    public long getId() {
        return id;
    }

    public String getExtCode() {
        return extCode;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return currency;
    }

    @Override
    public int hashCode() {
        // Folds the long id into an int: id 2 gives 2, and id -1 gives 0.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TourCurrency that = (TourCurrency) o;

        // Two currencies with the same id are equal even if their code or name differ.
        return id == that.id;
    }
}
