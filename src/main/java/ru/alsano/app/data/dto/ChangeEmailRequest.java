/*
 * Gson writes the new address as the only field, under the EMAIL key.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body changing the e-mail of the signed-in user.
 */
public class ChangeEmailRequest {
    @SerializedName("EMAIL")
    String email;

    public ChangeEmailRequest(String email) {
        this.email = email;
    }
}
