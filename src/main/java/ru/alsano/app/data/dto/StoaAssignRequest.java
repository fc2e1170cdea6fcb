/*
 * Holds the claim id and the other id that Gson sends as IDCLAIM and IDSTOA. Both values are set
 * in the constructor and can be replaced through the setters before the object is serialized.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

public class StoaAssignRequest {
    @SerializedName("IDCLAIM")
    long claimId;
    @SerializedName("IDSTOA")
    long stoaId;

    public StoaAssignRequest(long claimId, long stoaId) {
        this.claimId = claimId;
        this.stoaId = stoaId;
    }

    public long getClaimId() {
        return claimId;
    }

    public void setClaimId(long claimId) {
        this.claimId = claimId;
    }

    public long getStoaId() {
        return stoaId;
    }

    public void setStoaId(long stoaId) {
        this.stoaId = stoaId;
    }
}
