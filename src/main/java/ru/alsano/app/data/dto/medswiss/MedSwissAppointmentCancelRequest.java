/*
 * Holds the values Gson writes as one JSON object with the keys ID, IDMEDPARTNER, SPOLICY, LCHILD
 * and LSTOMATOL. The full constructor fills every field. The no-argument one leaves both longs at
 * 0 and the strings null until the fields are set.
 */
package ru.alsano.app.data.dto.medswiss;

import com.google.gson.annotations.SerializedName;

public class MedSwissAppointmentCancelRequest {
    @SerializedName("ID")
    long id;

    @SerializedName("IDMEDPARTNER")
    long idmedpartner;

    @SerializedName("SPOLICY")
    String policyNumber;

    /**
     * child and stomatol have no getters or setters, so outside this package they are set only
     * through the full constructor. Gson still writes them because it reads fields directly rather
     * than through accessors.
     */
    @SerializedName("LCHILD")
    String child;

    @SerializedName("LSTOMATOL")
    String stomatol;

    public MedSwissAppointmentCancelRequest() {
    }

    public MedSwissAppointmentCancelRequest(long id, long idmedpartner, String policyNumber, String child, String stomatol) {
        this.id = id;
        this.idmedpartner = idmedpartner;
        this.policyNumber = policyNumber;
        this.child = child;
        this.stomatol = stomatol;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIdmedpartner() {
        return idmedpartner;
    }

    public void setIdmedpartner(long idmedpartner) {
        this.idmedpartner = idmedpartner;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }
}
