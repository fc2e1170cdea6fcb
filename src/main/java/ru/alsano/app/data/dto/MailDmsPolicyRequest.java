/*
 * Mail request fixed at construction. The value passed as insuredId goes out under IDPOLICY, and
 * sendToInsured goes out as the JSON boolean LSENDTOINSURED.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body mailing a DMS policy.
 */
public class MailDmsPolicyRequest {
    @SerializedName("SEMAIL")
    String email;

    @SerializedName("IDPOLICY")
    long insuredId;

    @SerializedName("LSENDTOINSURED")
    boolean sendToInsured;

    public MailDmsPolicyRequest(String email, long insuredId, boolean sendToInsured) {
        this.email = email;
        this.insuredId = insuredId;
        this.sendToInsured = sendToInsured;
    }
}
