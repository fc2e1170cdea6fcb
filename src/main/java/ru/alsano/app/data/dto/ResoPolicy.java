/*
 * Gson fills a policy from several reply formats, and Parceler carries it between screens. The
 * expired flag is set by the app itself, and equality and hashing depend on id alone.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Policy list entry; the details are loaded by id and product id. Equality rests on id alone,
 * so the list stubs with negative ids never equal a real policy.
 */
@Parcel
public class ResoPolicy {
    /**
     * Gson accepts any of these four keys for the id and writes it back under POLICY. If a reply
     * carries more than one of them, the last one read wins.
     */
    @SerializedName(value = "POLICY", alternate = {"POLICY_ID", "ID", "POLICYID"})
    long id;

    @SerializedName("IDPRODUCT")
    long productId;

    @SerializedName("SPRODUCTNAME")
    String productName;

    /**
     * Either key fills the number, so replies that name it differently land in the same field.
     */
    @SerializedName(value = "SPOLICY_NUMBER", alternate = {"SPOLNUMBER"})
    String number;

    @SerializedName("DFROM")
    String fromDate;

    @SerializedName("DTO")
    String toDate;

    @SerializedName("SOBJECT")
    String policyObject;

    /**
     * Not sent by the server: set on the policies loaded from the archive list.
     */
    boolean expired;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getNumber() {
        return number;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getPolicyObject() {
        return policyObject;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    @Override
    public int hashCode() {
        // Folds the long id into an int: id 10 hashes to 10, and id -1 hashes to 0, since its
        // upper and lower halves cancel.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ResoPolicy that = (ResoPolicy) o;

        return id == that.id;
    }
}
