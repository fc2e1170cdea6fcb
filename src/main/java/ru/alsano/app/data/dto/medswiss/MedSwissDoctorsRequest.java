/*
 * Holds the filter values Gson writes as a JSON object: partner id, policy number, specialist id,
 * LPU id, and the LCHILD, LCLINIC and LSTOMATOL strings. The constructors and setters store values
 * unchanged. Only the ids and policy number can be changed afterwards.
 */
package ru.alsano.app.data.dto.medswiss;

import com.google.gson.annotations.SerializedName;

public class MedSwissDoctorsRequest {
    @SerializedName("IDMEDPARTNER")
    long idmedpartner;

    @SerializedName("SPOLICY")
    String policyNumber;

    @SerializedName("IDSPECIALIST")
    long idspecialist;

    @SerializedName("IDLPU")
    long idLpu;

    @SerializedName("LCHILD")
    String child;

    @SerializedName("LCLINIC")
    String clinic;

    @SerializedName("LSTOMATOL")
    String stomatol;

    public MedSwissDoctorsRequest() {
    }

    /**
     * idspecialist comes before idLpu, and child, clinic and stomatol follow as three Strings.
     * Positional mix-ups here compile without error.
     */
    public MedSwissDoctorsRequest(long idmedpartner, String policyNumber, long idspecialist, long idLpu, String child, String clinic, String stomatol) {
        this.idmedpartner = idmedpartner;
        this.policyNumber = policyNumber;
        this.idspecialist = idspecialist;
        this.idLpu = idLpu;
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

    public long getIdspecialist() {
        return idspecialist;
    }

    public void setIdspecialist(long idspecialist) {
        this.idspecialist = idspecialist;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public long getIdLpu() {
        return idLpu;
    }

    public void setIdLpu(long idLpu) {
        this.idLpu = idLpu;
    }
}
