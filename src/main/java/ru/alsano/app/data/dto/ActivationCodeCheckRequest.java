/*
 * Gson writes the flow token and the code the user typed into the JSON body under the upper-case
 * TOKEN and CODE keys.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body checking the SMS code of a registration, restore or phone-change step.
 */
public class ActivationCodeCheckRequest {
    @SerializedName("TOKEN")
    String token;

    @SerializedName("CODE")
    String code;

    public ActivationCodeCheckRequest(String token, String code) {
        this.token = token;
        this.code = code;
    }
}
