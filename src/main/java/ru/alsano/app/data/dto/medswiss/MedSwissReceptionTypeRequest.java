/*
 * Holds the values Gson writes as a JSON object: partner id, policy number, LPU id, person id,
 * specialist id, and the LCHILD and LSTOMATOL strings. Unlike the listing requests it has no
 * LCLINIC field. The ids and policy number have getters and setters, while child and stomatol do
 * not.
 */
package ru.alsano.app.data.dto.medswiss;

import com.google.gson.annotations.SerializedName;

public class MedSwissReceptionTypeRequest {

    @SerializedName("IDMEDPARTNER")
    long idmedpartner;

    @SerializedName("SPOLICY")
    String policyNumber;

    @SerializedName("IDLPU")
    long idLpu;

    @SerializedName("IDPERSON")
    long idPerson;

    @SerializedName("IDSPECIALIST")
    long idSpecialist;

    @SerializedName("LCHILD")
    String child;

    @SerializedName("LSTOMATOL")
    String stomatol;

    public MedSwissReceptionTypeRequest() {
    }

    /**
     * The parameters run idLpu, idPerson, idSpecialist, whereas MedSwissAppointmentRequest takes
     * idSpecialist before idPerson. All three are longs, so copying arguments between the two
     * calls can silently swap them.
     */
    public MedSwissReceptionTypeRequest(long idmedpartner, String policyNumber, long idLpu, long idPerson, long idSpecialist, String child, String stomatol) {
        this.idmedpartner = idmedpartner;
        this.policyNumber = policyNumber;
        this.idLpu = idLpu;
        this.idPerson = idPerson;
        this.idSpecialist = idSpecialist;
        // child and stomatol are stored as given and reach the JSON under LCHILD and LSTOMATOL.
        // Outside this package there is no other way to change them.
        this.child = child;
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

    public long getIdLpu() {
        return idLpu;
    }

    public void setIdLpu(long idLpu) {
        this.idLpu = idLpu;
    }

    public long getIdPerson() {
        return idPerson;
    }

    public void setIdPerson(long idPerson) {
        this.idPerson = idPerson;
    }

    public long getIdSpecialist() {
        return idSpecialist;
    }

    public void setIdSpecialist(long idSpecialist) {
        this.idSpecialist = idSpecialist;
    }
}
