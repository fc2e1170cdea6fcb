/*
 * Medical specialist record that Gson fills from server JSON keys and Parceler can parcel.
 * Identity rests solely on id, so two records with the same id are equal whatever their other
 * fields hold.
 */
package ru.alsano.app.data.dto.med;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class MedSpecialist extends MedResult {
    @SerializedName(value = "IDPOLICY")
    long idPolicy;
    @SerializedName(value = "IDRISK")
    long idRisk;
    @SerializedName(value = "LADDRESS")
    boolean isAddress;
    @SerializedName(value = "ID")
    long id;

    /**
     * Gson accepts either SSPECIALIST or SNAME when reading and writes SSPECIALIST.
     */
    @SerializedName(value = "SSPECIALIST", alternate = "SNAME")
    String specialist;

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits: id = 5 gives 5, while id = 4294967297 (high word 1,
        // low word 1) cancels to 0.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MedSpecialist that = (MedSpecialist) o;

        return id == that.id;
    }

    @Override
    public String toString() {
        // Returns the name as stored, so a record without a specialist yields null.
        return specialist;
    }

    public long getId() {
        return id;
    }

    public String getSpecialist() {
        return specialist;
    }

    public long getIdPolicy() {
        return idPolicy;
    }

    public long getIdRisk() {
        return idRisk;
    }

    public boolean isAddress() {
        return isAddress;
    }
}
