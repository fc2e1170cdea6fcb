/*
 * Describes one insured risk, parsed from JSON by Gson and parcelled through Risk$$Parcelable.
 * Equality and hashing use only the name, so two risks with the same name but different ids are
 * equal.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Risk {
    @SerializedName("IDRISK")
    long id;
    @SerializedName("SRISK")
    String name;
    @SerializedName("SNOTE")
    String note;
    /**
     * Defaults to true, so JSON without LSHOW leaves it set.
     */
    @SerializedName("LSHOW")
    boolean show = true;

    public String getName() {
        // A null name comes back as a single space, so callers that append it never get null.
        return name != null? name : " ";
    }

    public String getNote() {
        return note ;
    }

    public long getId() {
        return id;
    }

    public boolean isShow() {
        return show;
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Risk that = (Risk) o;

        return !(name != null ? !name.equals(that.name) : that.name != null);

    }
}
