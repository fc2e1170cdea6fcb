/*
 * Wraps the push token in a TOKEN field for Gson, fixed at construction.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying the push token of this device.
 */
public class GcmTokenRequest {
    @SerializedName("TOKEN")
    String token;

    public GcmTokenRequest(String token) {
        this.token = token;
    }
}
