/*
 * Request body that Gson maps to the keys IDMEDPARTNER, SPOLICY, LCHILD, LSTOMATOL and LCLINIC. It
 * is filled through the setters, the five-value constructor, or by copying those same five values
 * from a MedInsured.
 */
package ru.alsano.app.data.dto.medswiss;

import com.google.gson.annotations.SerializedName;

import ru.alsano.app.data.dto.med.MedInsured;

public class MedSwissSpecialistRequest {
    @SerializedName("IDMEDPARTNER")
    long idmedpartner;
    @SerializedName("SPOLICY")
    String policyNumber;
    @SerializedName("LCHILD")
    String child;
    @SerializedName("LSTOMATOL")
    String stomatol;
    /**
     * clinic has no getter or setter; it is set only through the constructors or by code in this
     * package.
     */
    @SerializedName("LCLINIC")
    String clinic;

    public MedSwissSpecialistRequest() {
    }

    public MedSwissSpecialistRequest(long idmedpartner, String policyNumber, String child, String stomatol, String clinic) {
        this.idmedpartner = idmedpartner;
        this.policyNumber = policyNumber;
        this.child = child;
        this.stomatol = stomatol;
        this.clinic = clinic;
    }

    /**
     * Copies partner id, policy, child, stomatol and clinic from the insured in that order through
     * the main constructor; a null insured throws before any field is set.
     */
    public MedSwissSpecialistRequest(MedInsured insured) {
        this(insured.getIdMedPartner(), insured.getPolicy(), insured.getChild(), insured.getStomatol(), insured.getClinic());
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

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public String getStomatol() {
        return stomatol;
    }

    public void setStomatol(String stomatol) {
        this.stomatol = stomatol;
    }
}
