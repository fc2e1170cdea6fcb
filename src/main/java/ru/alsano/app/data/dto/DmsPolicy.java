/*
 * Holds one policy record that Gson fills from JSON by the serialized names and that Parceler can
 * wrap. It contains scalar details and a list of Risk objects. Equality and the hash use only
 * policyNumber, so two records with the same number count as the same policy whatever their other
 * fields hold.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DmsPolicy {

    @SerializedName("SPOLNUMBER")
    String policyNumber;

    @SerializedName("DBIRTHDATE")
    String birthDate;

    @SerializedName("SDMSPOLICYPHONE")
    String dmsPhone;

    @SerializedName("SRULES")
    String rulesUrl;

    @SerializedName("LFRANCHISESHOW")
    boolean showFranchise;

    @SerializedName("SPRODUCTNAME")
    String productName;

    @SerializedName("IDPRODUCT")
    int productId;

    @SerializedName("INS_NAME")
    String personName;

    @SerializedName("SPOLICYDURATION")
    String policyDuration;

    /**
     * Gson accepts the id under any of the four names POLICY, POLICY_ID, ID or POLICYID.
     */
    @SerializedName(value = "POLICY", alternate = {"POLICY_ID", "ID", "POLICYID"})
    long id;

    /**
     * The list starts empty, so it stays non-null when CRISKS is absent, but setRisks or an
     * unparcelled null list can still leave it null.
     */
    @SerializedName("CRISKS")
    List<Risk> risks = new ArrayList<>();

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getDmsPhone() {
        return dmsPhone;
    }

    public void setDmsPhone(String dmsPhone) {
        this.dmsPhone = dmsPhone;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPolicyDuration() {
        return policyDuration;
    }

    public void setPolicyDuration(String policyDuration) {
        this.policyDuration = policyDuration;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<Risk> getRisks() {
        return risks;
    }

    public void setRisks(List<Risk> risks) {
        // The caller's list itself is stored, so later changes made to that list show up in this
        // policy.
        this.risks = risks;
    }

    public String getRulesUrl() {
        return rulesUrl;
    }

    public void setRulesUrl(String rulesUrl) {
        this.rulesUrl = rulesUrl;
    }

    public boolean isShowFranchise() {
        return showFranchise;
    }

    public void setShowFranchise(boolean showFranchise) {
        this.showFranchise = showFranchise;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int hashCode() {
        // The hash uses only policyNumber, matching equals; a null number hashes to 0.
        return policyNumber != null ? policyNumber.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DmsPolicy dmsPolicy = (DmsPolicy) o;

        // Two policies that both have a null policyNumber are equal, whatever their other fields
        // hold.
        return policyNumber != null ? policyNumber.equals(dmsPolicy.policyNumber) : dmsPolicy.policyNumber == null;

    }
}
