/*
 * Gson fills message from SMESSAGE in the policy search response, and getMessage returns it
 * unchanged.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Server message after a search for missing policies.
 */
public class FindPolicyResult {
    @SerializedName("SMESSAGE")
    String message;

    public String getMessage() {
        return message;
    }
}
