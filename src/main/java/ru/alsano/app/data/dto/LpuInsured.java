/*
 * Gson model of one insured entry, mapping SFIO, IDMEDPARTNER, LDEFAULT and IDPOLICYDMS, and
 * marked for Parceler. Equality and hashing use idMedPartner only, so two entries sharing a
 * partner id but with different idPolicyDms or name compare equal. toString returns the name,
 * which may be null.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

@org.parceler.Parcel
public class LpuInsured {
    @SerializedName("SFIO")
    String name;

    @SerializedName("IDMEDPARTNER")
    long idMedPartner;

    @SerializedName("LDEFAULT")
    boolean isDefault;

    /**
     * Has a getter but no setter; only Gson or the parcel reader fill it.
     */
    @SerializedName("IDPOLICYDMS")
    long idPolicyDms;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getIdMedPartner() {
        return idMedPartner;
    }

    public void setIdMedPartner(long id) {
        idMedPartner = id;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public long getIdPolicyDms() {
        return idPolicyDms;
    }

    @Override
    public int hashCode() {
        // Same high-to-low XOR fold as Long.hashCode, consistent with equals using idMedPartner
        // alone.
        return (int) (idMedPartner ^ (idMedPartner >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LpuInsured that = (LpuInsured) o;

        return idMedPartner == that.idMedPartner;

    }

    @Override
    public String toString() {
        return name;
    }
}
