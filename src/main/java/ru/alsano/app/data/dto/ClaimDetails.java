/*
 * Holds the details of one claim, filled from JSON by Gson and passed through Parcels. Gson fills
 * each field from the key in its @SerializedName, accepting the alternate key where one is listed.
 * Because of @Parcel, ClaimDetails$$Parcelable in this package reads and writes the
 * package-private fields directly and bypasses the accessors. The accessors are plain, except that
 * getOnPolicy substitutes a default and the images list nests ClaimImage records.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * The class declares no constructor, so it keeps the implicit public no-arg one, which
 * ClaimDetails$$Parcelable.read calls before assigning fields.
 */
@Parcel
public class ClaimDetails {

    @SerializedName("IDCLAIM")
    long id;

    /**
     * Gson fills status from either CLAIMSTATUS or SCLAIM_STATUS.
     */
    @SerializedName(value = "CLAIMSTATUS", alternate = {"SCLAIM_STATUS"})
    String status;

    @SerializedName("IDCLAIMSTATUS")
    int statusNumber;

    /**
     * Accepts either SPRODUCT or SPRODUCTNAME from JSON.
     */
    @SerializedName(value = "SPRODUCT", alternate = {"SPRODUCTNAME"})
    String productName;

    @SerializedName("SONPOLICY")
    String onPolicy;

    @SerializedName("SWAY_OF_PAYMENT")
    String wayOfPayment;

    @SerializedName("IDPRODUCT")
    int productId;

    @SerializedName("SOBJECT")
    String object;

    @SerializedName("DEVENT_DATE")
    String eventDate;

    @SerializedName("SSTOA")
    String repairServiceCompany;

    @SerializedName("IDSTOA")
    long stoaId;

    @SerializedName("CLAIMCOLOR")
    String color;

    /**
     * Starts as an empty list for instances built with the no-arg constructor. setImages or the
     * parcel reader can replace it with null, so callers of getImages should allow for null.
     */
    @SerializedName("IMAGES")
    List<ClaimImage> images = new ArrayList<>();

    /**
     * Accepts either SPOLICY_NUMBER or SPNUMBER from JSON.
     */
    @SerializedName(value = "SPOLICY_NUMBER", alternate = {"SPNUMBER"})
    String policyNumber;

    @SerializedName("SINSURANCE_TYPE")
    String insuranceType;

    @SerializedName("SSECOND_DRIVER")
    String secondDriver;

    /**
     * This and the other boolean fields are read by Gson under the keys shown, and parcelled as
     * int 1 or 0.
     */
    @SerializedName("LWITHOUTREF")
    boolean withoutRefs;

    @SerializedName("LEUROPROTOCOL")
    boolean euroProtocol;

    @SerializedName("LGLASS_ONLY")
    boolean glassOnly;

    @SerializedName("LGUILTY")
    boolean guilty;

    @SerializedName("LCANSELECTSTOA")
    boolean canSelectStoa;

    @SerializedName("DCLAIM_DATE")
    String claimDate;

    @SerializedName("SEVENT_REGION")
    String eventRegion;

    @SerializedName("SRISK")
    String risk;

    @SerializedName("SCOMPENSATIONVAR")
    String compensationVar;

    @SerializedName("SACT_NUMBER")
    String actNumber;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getActNumber() {
        return actNumber;
    }

    public void setActNumber(String actNumber) {
        this.actNumber = actNumber;
    }

    public String getClaimDate() {
        return claimDate;
    }

    public void setClaimDate(String claimDate) {
        this.claimDate = claimDate;
    }

    public String getCompensationVar() {
        return compensationVar;
    }

    public void setCompensationVar(String compensationVar) {
        this.compensationVar = compensationVar;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getEventRegion() {
        return eventRegion;
    }

    public void setEventRegion(String eventRegion) {
        this.eventRegion = eventRegion;
    }

    /**
     * Returns the same field as isGlassOnly.
     */
    public boolean getGlassOnly() {
        return glassOnly;
    }

    public boolean isEuroProtocol() {
        return euroProtocol;
    }

    public void setEuroProtocol(boolean euroProtocol) {
        this.euroProtocol = euroProtocol;
    }

    public boolean isGuilty() {
        return guilty;
    }

    public void setGuilty(boolean guilty) {
        this.guilty = guilty;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getRepairServiceCompany() {
        return repairServiceCompany;
    }

    public void setRepairServiceCompany(String repairServiceCompany) {
        this.repairServiceCompany = repairServiceCompany;
    }

    public String getRisk() {
        return risk;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public String getSecondDriver() {
        return secondDriver;
    }

    public void setSecondDriver(String secondDriver) {
        this.secondDriver = secondDriver;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWayOfPayment() {
        return wayOfPayment;
    }

    public void setWayOfPayment(String wayOfPayment) {
        this.wayOfPayment = wayOfPayment;
    }

    /**
     * Returns the same field as isWithoutRefs.
     */
    public boolean getWithoutRefs() {
        return withoutRefs;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it are visible through
     * this object.
     */
    public List<ClaimImage> getImages() {
        return images;
    }

    /**
     * Stores the given list itself. Null is accepted and is then parcelled as size -1.
     */
    public void setImages(List<ClaimImage> images) {
        this.images = images;
    }

    public boolean isCanSelectStoa() {
        return canSelectStoa;
    }

    public void setCanSelectStoa(boolean canSelectStoa) {
        this.canSelectStoa = canSelectStoa;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isGlassOnly() {
        return glassOnly;
    }

    public void setGlassOnly(boolean glassOnly) {
        this.glassOnly = glassOnly;
    }

    public int getStatusNumber() {
        return statusNumber;
    }

    public void setStatusNumber(int statusNumber) {
        this.statusNumber = statusNumber;
    }

    public boolean isWithoutRefs() {
        return withoutRefs;
    }

    public void setWithoutRefs(boolean withoutRefs) {
        this.withoutRefs = withoutRefs;
    }

    public long getStoaId() {
        return stoaId;
    }

    public void setStoaId(long stoaId) {
        this.stoaId = stoaId;
    }

    /**
     * Never returns null: an unset value reads as "Y". The field itself keeps null, and
     * ClaimDetails$$Parcelable writes the field rather than this getter, so a null survives
     * parcelling and still reads as "Y" here.
     */
    public String getOnPolicy() {
        return onPolicy != null ? onPolicy : "Y";
    }

    public void setOnPolicy(String onPolicy) {
        this.onPolicy = onPolicy;
    }
}
