/*
 * Gson sends the current and the new password under OLDPASSWORD and NEWPASSWORD; the constructor
 * makes no check on either.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body changing the password of the signed-in user.
 */
public class ChangePasswordRequest {
    @SerializedName("OLDPASSWORD")
    String oldPassword;

    @SerializedName("NEWPASSWORD")
    String newPassword;

    public ChangePasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
