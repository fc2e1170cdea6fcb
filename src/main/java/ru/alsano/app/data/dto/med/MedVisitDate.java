/*
 * Time window for a medical visit: a period name plus two date strings named by their JSON keys.
 * Equality and hashing cover exactly those three fields and treat null as matching null. The
 * errorCode and message it also carries play no part in comparison.
 */
package ru.alsano.app.data.dto.med;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class MedVisitDate extends MedResult {

    @SerializedName("SPERIODNAME")
    String periodName;

    @SerializedName("DREQUIRED")
    String required;

    @SerializedName("DREQUIREDTO")
    String requiredTo;

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public String getRequiredTo() {
        return requiredTo;
    }

    @Override
    public int hashCode() {
        // Each field is combined with a multiplier of 31, and a null field counts as 0; with all
        // three fields null the hash is 0.
        int result = required != null ? required.hashCode() : 0;
        result = 31 * result + (requiredTo != null ? requiredTo.hashCode() : 0);
        result = 31 * result + (periodName != null ? periodName.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MedVisitDate that = (MedVisitDate) o;

        // Each field must be null on both sides or equal by String.equals. Otherwise the two visit
        // dates differ.
        if (periodName != null ? !periodName.equals(that.periodName) : that.periodName != null) return false;
        if (requiredTo != null ? !requiredTo.equals(that.requiredTo) : that.requiredTo != null) return false;
        return required != null ? required.equals(that.required) : that.required == null;
    }

    @Override
    public String toString() {
        // Two-line label, the period name above the range. A null part prints as the text "null",
        // for example "Spring\n01.03 - null".
        return periodName + "\n" + required + " - " + requiredTo;
    }
}
