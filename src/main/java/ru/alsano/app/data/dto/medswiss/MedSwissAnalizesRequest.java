/*
 * Carries a partner id and a policy number that Gson maps to the JSON keys IDMEDPARTNER and
 * SPOLICY. The constructor sets both at once, and the getters and setters only read or replace
 * them.
 */
package ru.alsano.app.data.dto.medswiss;

import com.google.gson.annotations.SerializedName;

public class MedSwissAnalizesRequest {
    @SerializedName("IDMEDPARTNER")
    long idMedPartner;

    @SerializedName("SPOLICY")
    String policyNumber;

    public MedSwissAnalizesRequest(long idMedPartner, String policyNumber) {
        this.idMedPartner = idMedPartner;
        this.policyNumber = policyNumber;
    }

    public long getIdMedPartner() {
        return idMedPartner;
    }

    public void setIdMedPartner(long idMedPartner) {
        this.idMedPartner = idMedPartner;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }
}
