/*
 * Accrual record for a policy payment, filled from JSON by Gson through its SerializedName keys
 * and passed between Android components through the Parcelable wrapper in this package. Equality
 * and hashing rest on id alone. paymentKey joins the product, policy and accrual ids into one
 * string.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Fields are package-private because the Parcelable wrapper reads and writes them directly. The
 * wrapper also builds new instances with the implicit no-argument constructor, so adding only an
 * argument-taking constructor would break reading.
 */
@Parcel
public class Accrual {
    /**
     * This is the only field used by equals and hashCode.
     */
    @SerializedName("ACCRUAL")
    long id;
    @SerializedName("IDPOLICY")
    long policyId;
    @SerializedName("SPOLICY_NUMBER")
    String policyNumber;
    @SerializedName("IDPRODUCT")
    long productId;
    @SerializedName("SPOLOBJ")
    String policyObject;
    @SerializedName("DACC_DATE")
    String dueDate;
    @SerializedName("DPAY_DATE")
    String accountingDate;
    @SerializedName("NACC_SUM")
    double amount;
    @SerializedName("SINSTYPE")
    String insuranceType;
    @SerializedName("NSUM_TO_PAY_RUR")
    double amountToPayInRoubles;
    @SerializedName("SPRODUCTNAME")
    String productName;
    @SerializedName("SCUR")
    String currency;
    @SerializedName("LNEEDPAY")
    boolean needToPay;
    @SerializedName("NPAY_SUM")
    double amountAlreadyPaid;

    public long getPolicyId() {
        return policyId;
    }

    public void setPolicyId(long policyId) {
        this.policyId = policyId;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getAccountingDate() {
        return accountingDate;
    }

    public void setAccountingDate(String accountingDate) {
        this.accountingDate = accountingDate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmountAlreadyPaid() {
        return amountAlreadyPaid;
    }

    public void setAmountAlreadyPaid(double amountAlreadyPaid) {
        this.amountAlreadyPaid = amountAlreadyPaid;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public boolean isNeedToPay() {
        return needToPay;
    }

    public void setNeedToPay(boolean needToPay) {
        this.needToPay = needToPay;
    }

    public double getAmountToPayInRoubles() {
        return amountToPayInRoubles;
    }

    public void setAmountToPayInRoubles(double amountToPayInRoubles) {
        this.amountToPayInRoubles = amountToPayInRoubles;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPolicyObject() {
        return policyObject;
    }

    public void setPolicyObject(String policyObject) {
        this.policyObject = policyObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means an instance of a subclass never equals an Accrual, even with
        // the same id.
        if (o == null || getClass() != o.getClass()) return false;

        Accrual accrual = (Accrual) o;

        // Two accruals with the same id are equal even when their amounts, dates or policy differ.
        return id == accrual.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half. For id
        // 4294967301 (2^32+5), the high half 1 XOR 4294967301 gives 4294967300, which the int cast
        // cuts to 4.
        return (int) (id ^ (id >>> 32));
    }

    public String paymentKey(){
        // Example: productId 7, policyId 17 and id 42 give paymentKey_7_17_42. Unlike equals, the
        // key also depends on the product and policy ids.
        return "paymentKey_" + productId + "_" + policyId + "_" + id;
    }
}
