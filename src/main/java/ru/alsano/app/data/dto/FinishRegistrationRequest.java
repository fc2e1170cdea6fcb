/*
 * Uses the same TOKEN and PASSWORD pair as the restore request, here to finish a registration.
 * Both values are fixed at construction and there are no setters.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body setting the password that finishes a registration.
 */
public class FinishRegistrationRequest {
    @SerializedName("TOKEN")
    String token;

    @SerializedName("PASSWORD")
    String password;

    public FinishRegistrationRequest(String token, String password) {
        this.token = token;
        this.password = password;
    }
}
