/*
 * Holds the values Gson writes as a JSON object: partner id, policy number, specialist id, and the
 * LCHILD, LCLINIC and LSTOMATOL strings. It has the same shape as MedSwissDoctorsRequest without
 * the LPU id.
 */
package ru.alsano.app.data.dto.medswiss;

import com.google.gson.annotations.SerializedName;

public class MedSwissLpusRequest {
    @SerializedName("IDMEDPARTNER")
    long idmedpartner;

    @SerializedName("SPOLICY")
    String policyNumber;

    /**
     * A never-set specialist id stays at 0 and is still written, because a primitive long can
     * never be absent.
     */
    @SerializedName("IDSPECIALIST")
    long idspecialist;

    @SerializedName("LCHILD")
    String child;

    @SerializedName("LCLINIC")
    String clinic;

    @SerializedName("LSTOMATOL")
    String stomatol;

    public MedSwissLpusRequest() {
    }

    /**
     * The last three parameters are Strings in the order child, clinic, stomatol, and swapping
     * them compiles unnoticed.
     */
    public MedSwissLpusRequest(long idmedpartner, String policyNumber, long idspecialist, String child, String clinic, String stomatol) {
        this.idmedpartner = idmedpartner;
        this.policyNumber = policyNumber;
        this.idspecialist = idspecialist;
        this.child = child;
        this.clinic = clinic;
        this.stomatol = stomatol;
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

    public long getIdspecialist() {
        return idspecialist;
    }

    public void setIdspecialist(long idspecialist) {
        this.idspecialist = idspecialist;
    }
}
