/*
 * Gson fills message from the SMESSAGE key of the clinic choice response, and getMessage returns
 * it as is.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Server message after a DMS clinic is chosen.
 */
public class DmsChoiceClinicSubmitResult {
    @SerializedName("SMESSAGE")
    String message;

    public String getMessage() {
        return message;
    }
}
