/*
 * Holds one risk entry that Gson maps from the JSON keys SRISK, IDRISK and SEXPLANATION, and that
 * Parceler can wrap. Equality and the hash depend only on idRisk.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DmsChoiceRisk {
    @SerializedName("SRISK")
    String risk;
    @SerializedName("IDRISK")
    long idRisk;
    @SerializedName("SEXPLANATION")
    String explanation;

    public String getRisk() {
        return risk;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public long getIdRisk() {
        return idRisk;
    }

    public void setIdRisk(long idRisk) {
        this.idRisk = idRisk;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits, for example 0x100000001 gives 0x100000000 after the
        // XOR, which casts to 0.
        return (int) (idRisk ^ (idRisk >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DmsChoiceRisk that = (DmsChoiceRisk) o;

        // Risk text and explanation are ignored, so two entries with the same idRisk are equal.
        return idRisk == that.idRisk;

    }
}
