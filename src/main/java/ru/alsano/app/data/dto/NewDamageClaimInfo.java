/*
 * Gson model of a newly created damage claim: an act number, the claim id and the SONPOLICY
 * string. getOnPolicy substitutes "Y" when the field is null, and identity is decided by id alone.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

public class NewDamageClaimInfo {

    @SerializedName("SACTNUMBER")
    String actNumber;
    @SerializedName("IDCLAIM")
    long id;
    @SerializedName("SONPOLICY")
    String onPolicy;

    public String getActNumber() {
        return actNumber;
    }

    public void setActNumber(String actNumber) {
        this.actNumber = actNumber;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOnPolicy() {
        // A null value, whether the JSON omitted it or setOnPolicy(null) was called, reads back as
        // "Y"; any non-null string, even an empty one, is returned as is.
        return onPolicy == null ? "Y" : onPolicy;
    }

    public void setOnPolicy(String onPolicy) {
        this.onPolicy = onPolicy;
    }

    @Override
    public int hashCode() {
        // Same XOR fold of the upper and lower 32 bits as Long.hashCode, consistent with equals
        // comparing only id.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewDamageClaimInfo that = (NewDamageClaimInfo) o;

        return id == that.id;

    }
}
