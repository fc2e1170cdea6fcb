/*
 * Pairs the restore token with the chosen password. Both are fixed in the constructor and sent by
 * Gson as TOKEN and PASSWORD.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body setting the new password that finishes a restore.
 */
public class FinishPasswordRestoreRequest {
    @SerializedName("TOKEN")
    String token;

    @SerializedName("PASSWORD")
    String password;

    public FinishPasswordRestoreRequest(String token, String password) {
        this.token = token;
        this.password = password;
    }
}
