/*
 * Request body whose one value is set by the constructor and sent under TOKEN.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying the token of a registration or restore step.
 */
public class TokenRequest {
    @SerializedName("TOKEN")
    String token;

    public TokenRequest(String token) {
        this.token = token;
    }
}
