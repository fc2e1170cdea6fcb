/*
 * Holds the three values a password restore sends, all set once by the constructor.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body starting a password restore.
 */
public class PasswordRestoreRequest {
    @SerializedName("PHONE")
    String phone;

    @SerializedName("EMAIL")
    String email;

    /**
     * Sent under the same POLICY key that the signup request uses for its policy field.
     */
    @SerializedName("POLICY")
    String policyNumber;

    public PasswordRestoreRequest(String phone, String email, String policyNumber) {
        this.phone = phone;
        this.email = email;
        this.policyNumber = policyNumber;
    }
}
