/*
 * A claim list row, parsed by Gson from upper-case keys and parcelled by Parceler, whose wrapper
 * reads and writes the package-private fields directly. equals and hashCode look at id alone and
 * ignore every other field, so two rows with the same id count as one claim in sets and maps.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Claim list entry; the full card is loaded as ClaimDetails by id, product id and onPolicy.
 */
@Parcel
public class Claim {
    @SerializedName("IDCLAIM")
    long id;

    @SerializedName("IDPRODUCT")
    long productId;

    @SerializedName("SONPOLICY")
    String onPolicy;

    @SerializedName("SRISK")
    String risk;

    @SerializedName("SACT_NUMBER")
    String actNumber;

    @SerializedName("DCLAIM_DATE")
    String date;

    /**
     * Gson accepts the status under either CLAIMSTATUS or SCLAIM_STATUS, and writes it back only
     * as CLAIMSTATUS.
     */
    @SerializedName(value = "CLAIMSTATUS", alternate = {"SCLAIM_STATUS"})
    String statusText;

    @SerializedName("CLAIMCOLOR")
    String claimColor;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getRisk() {
        return risk;
    }

    public String getDate() {
        return date;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getClaimColor() {
        return claimColor;
    }

    public String getActNUmber() {
        return actNumber;
    }

    /**
     * A missing SONPOLICY value is reported as "Y", as in ClaimDetails; the field itself stays null.
     */
    public String getOnPolicy() {
        return onPolicy != null ? onPolicy : "Y";
    }

    public void setOnPolicy(String onPolicy) {
        this.onPolicy = onPolicy;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Claim that = (Claim) o;

        return id == that.id;
    }
}
