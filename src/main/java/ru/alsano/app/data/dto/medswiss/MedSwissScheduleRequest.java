/*
 * Request body whose fields Gson maps to the upper-case JSON keys in the annotations: partner,
 * policy, LPU, specialist and person ids, a time range, a date, and the child and stomatol
 * strings. It is plain data; the constructors only copy values and nothing is checked.
 */
package ru.alsano.app.data.dto.medswiss;

import com.google.gson.annotations.SerializedName;

public class MedSwissScheduleRequest {
    @SerializedName("IDMEDPARTNER")
    long idMedPartner;
    @SerializedName("IDLPU")
    long idLpu;
    @SerializedName("IDSPECIALIST")
    long idSpecialist;
    @SerializedName("IDPERSON")
    long idPerson;
    @SerializedName("DFROM")
    String timeFrom;
    @SerializedName("DTO")
    String timeTo;
    @SerializedName("DDATE")
    String date;
    @SerializedName("SPOLICY")
    String policyNumber;
    /**
     * child and stomatol have no getters or setters here; outside the package they can only be set
     * through the full constructor.
     */
    @SerializedName("LCHILD")
    String child;
    @SerializedName("LSTOMATOL")
    String stomatol;

    /**
     * Leaves every id at 0 and every string null until the setters fill them.
     */
    public MedSwissScheduleRequest() {
    }

    /**
     * The argument order differs from the field order: policyNumber comes second, before idLpu,
     * and child and stomatol come last. Since most arguments are plain longs or Strings, swapping
     * two of the same type still compiles and silently sends the wrong values.
     */
    public MedSwissScheduleRequest(long idMedPartner, String policyNumber, long idLpu, long idSpecialist, long idPerson, String timeFrom, String timeTo, String date, String child, String stomatol) {
        this.idMedPartner = idMedPartner;
        this.policyNumber = policyNumber;
        this.idLpu = idLpu;
        this.idSpecialist = idSpecialist;
        this.idPerson = idPerson;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.date = date;
        this.child = child;
        this.stomatol = stomatol;
    }

    public long getIdMedPartner() {
        return idMedPartner;
    }

    public void setIdMedPartner(long idMedPartner) {
        this.idMedPartner = idMedPartner;
    }

    public long getIdLpu() {
        return idLpu;
    }

    public void setIdLpu(long idLpu) {
        this.idLpu = idLpu;
    }

    public long getIdSpecialist() {
        return idSpecialist;
    }

    public void setIdSpecialist(long idSpecialist) {
        this.idSpecialist = idSpecialist;
    }

    public long getIdPerson() {
        return idPerson;
    }

    public void setIdPerson(long idPerson) {
        this.idPerson = idPerson;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }
}
