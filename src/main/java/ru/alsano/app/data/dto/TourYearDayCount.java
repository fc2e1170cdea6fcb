/*
 * Gson fills a day count and its label. The label is the text produced wherever the object is
 * turned into a string.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Number of travel days covered by a yearly policy.
 */
public class TourYearDayCount {
    @SerializedName("NCOUNT")
    long count;

    @SerializedName("SNAME")
    String name;

    public long getCount() {
        return count;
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
        // Hashes the count rather than an id, so the count decides which hash bucket the entry
        // falls in.
        return (int) (count ^ (count >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TourYearDayCount that = (TourYearDayCount) o;

        // Equality rests on count alone: two entries with the same count but different names are
        // equal.
        return count == that.count;
    }
}
