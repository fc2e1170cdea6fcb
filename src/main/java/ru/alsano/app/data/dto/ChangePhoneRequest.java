/*
 * Carries the new phone number, which Gson sends under the PHONE key when a phone change starts.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body starting a phone change of the signed-in user.
 */
public class ChangePhoneRequest {
    @SerializedName("PHONE")
    String phone;

    public ChangePhoneRequest(String phone) {
        this.phone = phone;
    }
}
