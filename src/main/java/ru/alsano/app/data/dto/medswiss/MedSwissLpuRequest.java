/*
 * Holds the values Gson writes as a JSON object: partner id, policy number, an ID, and the LCHILD,
 * LCLINIC and LSTOMATOL strings. Only id can be read or replaced after construction.
 */
package ru.alsano.app.data.dto.medswiss;

import com.google.gson.annotations.SerializedName;

public class MedSwissLpuRequest {
    @SerializedName("IDMEDPARTNER")
    long idmedpartner;

    @SerializedName("SPOLICY")
    String policyNumber;

    @SerializedName("ID")
    long id;

    @SerializedName("LCHILD")
    String child;

    @SerializedName("LCLINIC")
    String clinic;

    @SerializedName("LSTOMATOL")
    String stomatol;

    public MedSwissLpuRequest() {
    }

    public MedSwissLpuRequest(long idmedpartner, String policyNumber, long id, String child, String clinic, String stomatol) {
        this.idmedpartner = idmedpartner;
        this.policyNumber = policyNumber;
        this.id = id;
        this.child = child;
        this.clinic = clinic;
        this.stomatol = stomatol;
    }

    public long getId() {
        return id;
    }

    /**
     * The other fields keep their constructed values, so setId can point the same object at
     * another ID.
     */
    public void setId(long id) {
        this.id = id;
    }
}
