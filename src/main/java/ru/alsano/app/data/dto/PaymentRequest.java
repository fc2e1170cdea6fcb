/*
 * Builds the body of a payment request, each field sent under the upper-case JSON key in its
 * @SerializedName. Everything is set once in the constructor; the contact, token, payment and
 * gateway fields also have getters and setters, while the three TaldaVel fields can only come from
 * a TaldaVelInfo passed at construction.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

public class PaymentRequest {

    /**
     * The annotation, not the field name, fixes the JSON key, so renaming a field or its accessors
     * leaves the request unchanged while editing a key string changes what is sent.
     */
    @SerializedName("SEMAIL")
    String eMail;

    @SerializedName("SPHONE")
    String phone;

    @SerializedName("GOOGLEPAYMENTTOKEN")
    String paymenttoken;

    @SerializedName("RCBPAYMENT")
    String rcbPayments;

    @SerializedName("APPOSTYPE")
    String appOsType;

    @SerializedName("APPDEEPLINK")
    String appDeepLink;

    @SerializedName("IDGATEWAY")
    String gateway;

    @SerializedName("TALDAVEL")
    String taldaVel;

    /**
     * The three TaldaVel fields are copied from taldaVelInfo only when it is given. Otherwise they
     * stay null, and Gson leaves null fields out of the JSON by default.
     */
    public PaymentRequest(String eMail, String phone, String paymenttoken, String rcbPayments, String gateway, TaldaVelInfo taldaVelInfo) {
        this.eMail = eMail;
        this.phone = phone;
        this.paymenttoken = paymenttoken;
        this.rcbPayments = rcbPayments;
        this.gateway = gateway;
        if (taldaVelInfo != null) {
            this.appOsType = taldaVelInfo.getAppOsType();
            this.appDeepLink = taldaVelInfo.getAppDeepLink();
            // The TALDAVEL value is the method name from TaldaVelInfo, not a flag.
            this.taldaVel = taldaVelInfo.getMethodName();
        } else {
            // These explicit nulls only restate the default value of the fields.
            this.appOsType = null;
            this.appDeepLink = null;
            this.taldaVel = null;
        }
    }

    public String getRcbPayments() {
        return rcbPayments;
    }

    public void setRcbPayments(String rcbPayments) {
        this.rcbPayments = rcbPayments;
    }

    public String geteMail() {
        return eMail;
    }

    public void seteMail(String eMail) {
        this.eMail = eMail;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPaymenttoken() {
        return paymenttoken;
    }

    public void setPaymenttoken(String paymenttoken) {
        this.paymenttoken = paymenttoken;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }
}
