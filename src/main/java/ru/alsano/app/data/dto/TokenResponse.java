/*
 * Gson fills the token, and getToken returns it, or null if TOKEN was absent.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the registration, restore and phone-change steps: the token the next step sends back.
 */
public class TokenResponse {
    @SerializedName("TOKEN")
    String token;

    public String getToken() {
        return token;
    }
}
