/*
 * Gson fills message from the SMESSAGE key of the booking response, and getMessage returns it
 * unchanged.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Server message after a checkup booking.
 */
public class CheckupRegisterResult {
    @SerializedName("SMESSAGE")
    String message;

    public String getMessage() {
        return message;
    }
}
