/*
 * Holds the person and policy details Gson writes as one JSON object: a date, partner id, birth
 * date, three name parts, policy number with its from and to dates, and the LCHILD, LCLINIC and
 * LSTOMATOL strings. The full constructor fills everything except date, so that value arrives only
 * through setDate. All dates are kept as strings exactly as given.
 */
package ru.alsano.app.data.dto.medswiss;

import com.google.gson.annotations.SerializedName;

public class MedSwissAppointmentsRequest {

    /**
     * date is not a constructor parameter. After the full constructor it stays null until setDate
     * is called, so it must be set before the object is serialized if it is to be sent.
     */
    @SerializedName("DDATE")
    String date;

    @SerializedName("IDMEDPARTNER")
    long idMedPartner;

    @SerializedName("DBIRTHDATE")
    String birthday;

    /**
     * The constructor takes the names in the order first, third, second. All three are Strings, so
     * a swapped call compiles and sends a name under the wrong key.
     */
    @SerializedName("SFIRSTNAME")
    String firstName;

    @SerializedName("STHIRDNAME")
    String thirdName;

    @SerializedName("SSECONDNAME")
    String secondName;

    @SerializedName("SPOLICY")
    String policyNumber;

    /**
     * policyDateFrom and policyDateTo go out under DPOLICYFROM and DPOLICYTO and are copied
     * without any parsing or range check.
     */
    @SerializedName("DPOLICYFROM")
    String policyDateFrom;

    @SerializedName("DPOLICYTO")
    String policyDateTo;

    @SerializedName("LCHILD")
    String child;

    /**
     * child, clinic and stomatol have no accessors and are fixed by the full constructor unless
     * code in this package assigns them.
     */
    @SerializedName("LCLINIC")
    String clinic;

    @SerializedName("LSTOMATOL")
    String stomatol;

    public MedSwissAppointmentsRequest() {
    }

    public MedSwissAppointmentsRequest(long idMedPartner, String birthday, String firstName,
                                       String thirdName, String secondName, String policyNumber, String policyDateFrom, String policyDateTo, String child, String clinic, String stomatol) {
        this.idMedPartner = idMedPartner;
        this.birthday = birthday;
        this.firstName = firstName;
        this.thirdName = thirdName;
        this.secondName = secondName;
        this.policyNumber = policyNumber;
        this.policyDateFrom = policyDateFrom;
        this.policyDateTo = policyDateTo;
        this.child = child;
        this.clinic = clinic;
        this.stomatol = stomatol;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPolicyDateFrom() {
        return policyDateFrom;
    }

    public void setPolicyDateFrom(String policyDateFrom) {
        this.policyDateFrom = policyDateFrom;
    }

    public String getPolicyDateTo() {
        return policyDateTo;
    }

    public void setPolicyDateTo(String policyDateTo) {
        this.policyDateTo = policyDateTo;
    }

    public long getIdMedPartner() {
        return idMedPartner;
    }

    public void setIdMedPartner(long idMedPartner) {
        this.idMedPartner = idMedPartner;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getThirdName() {
        return thirdName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }
}
