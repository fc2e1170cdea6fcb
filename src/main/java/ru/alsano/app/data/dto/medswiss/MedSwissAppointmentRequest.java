/*
 * Gathers every value Gson needs to write one appointment request as a JSON object: partner and
 * policy, the LPU, specialist and person ids, a date with from and to times, a reason, a contact
 * phone and name, an ACTIVECODE value, and the LCHILD and LSTOMATOL strings. Either the
 * fourteen-argument constructor fills it at once, or the no-argument constructor plus setters fill
 * it piece by piece. Each value is stored exactly as passed, with no checks or formatting.
 */
package ru.alsano.app.data.dto.medswiss;

import com.google.gson.annotations.SerializedName;

public class MedSwissAppointmentRequest {
    @SerializedName("IDMEDPARTNER")
    long idMedPartner;

    @SerializedName("SPOLICY")
    String policyNumber;

    @SerializedName("IDLPU")
    long idLpu;

    @SerializedName("IDSPECIALIST")
    long idSpecialist;

    @SerializedName("IDPERSON")
    long idPerson;

    /**
     * date, timeFrom and timeTo are plain strings passed through untouched, so whoever builds the
     * request must already hold them in the form the receiving side reads.
     */
    @SerializedName("DDATE")
    String date;

    @SerializedName("DFROM")
    String timeFrom;

    @SerializedName("DTO")
    String timeTo;

    @SerializedName("SREASON")
    String reason;

    @SerializedName("SCONTACTPHONE")
    String contactPhone;


    @SerializedName("SCONTACTNAME")
    String contactName;


    /**
     * The Java name differs from the JSON key. Renaming this field leaves the key ACTIVECODE
     * unchanged, and only the annotation decides what is sent.
     */
    @SerializedName("ACTIVECODE")
    long idReceptionType;


    /**
     * Like stomatol, this has no accessors. It is set only by the full constructor or by code in
     * this package.
     */
    @SerializedName("LCHILD")
    String child;

    @SerializedName("LSTOMATOL")
    String stomatol;

    /**
     * With this constructor every long starts at 0, and Gson writes it as 0 unless a setter
     * replaces it.
     */
    public MedSwissAppointmentRequest() {
    }

    /**
     * Three adjacent longs (idLpu, idSpecialist, idPerson) and several adjacent Strings mean that
     * swapped arguments still compile, so a call site must follow this exact order.
     * MedSwissReceptionTypeRequest takes idPerson before idSpecialist instead.
     */
    public MedSwissAppointmentRequest(long idMedPartner, String policyNumber, long idLpu,
                                      long idSpecialist, long idPerson, String date, String timeFrom,
                                      String timeTo, String reason, String contactPhone, String contactName, long idReceptionType, String child, String stomatol) {
        this.idMedPartner = idMedPartner;
        this.policyNumber = policyNumber;
        this.idLpu = idLpu;
        this.idSpecialist = idSpecialist;
        this.idPerson = idPerson;
        this.date = date;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.reason = reason;
        this.contactPhone = contactPhone;
        this.contactName = contactName;
        this.idReceptionType = idReceptionType;
        this.child = child;
        this.stomatol = stomatol;
    }

    public long getIdReceptionType() {
        return idReceptionType;
    }

    public void setIdReceptionType(long idReceptionType) {
        this.idReceptionType = idReceptionType;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }
}
