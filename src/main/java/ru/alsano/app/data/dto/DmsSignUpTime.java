/*
 * Holds one named time slot that Gson maps from the JSON keys STIMENAME, NREQUREDTIME and
 * NREQUREDTIMETO, all kept as strings. Parceler can wrap it. Equality and the hash cover all three
 * fields, and toString formats the slot as text on two lines.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DmsSignUpTime {

    @SerializedName("NREQUREDTIME")
    String required;

    @SerializedName("NREQUREDTIMETO")
    String requiredTo;

    @SerializedName("STIMENAME")
    String periodName;

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public String getRequiredTo() {
        return requiredTo;
    }

    public void setRequiredTo(String requiredTo) {
        this.requiredTo = requiredTo;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with the usual 31 multiplier, and a null field
        // contributes 0.
        int result = required != null ? required.hashCode() : 0;
        result = 31 * result + (requiredTo != null ? requiredTo.hashCode() : 0);
        result = 31 * result + (periodName != null ? periodName.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DmsSignUpTime that = (DmsSignUpTime) o;

        // All three fields must match, and two nulls count as a match.
        if (periodName != null ? !periodName.equals(that.periodName) : that.periodName != null)
            return false;
        if (requiredTo != null ? !requiredTo.equals(that.requiredTo) : that.requiredTo != null)
            return false;
        return required != null ? required.equals(that.required) : that.required == null;

    }

    @Override
    public String toString() {
		// For example periodName "Morning", required "09:00" and requiredTo "12:00" give
		// "Morning", a line break, then "09:00 - 12:00"; a null field prints as "null".
		return periodName + "\n" + required + " - " + requiredTo;
    }

}
