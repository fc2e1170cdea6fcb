/*
 * Gson fills both tokens from the snake_case access_token and refresh_token keys; a token missing
 * from the response stays null.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Token pair of a successful login.
 */
public class AuthorizeResponse {
    @SerializedName("access_token")
    String accessToken;

    @SerializedName("refresh_token")
    String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
