/*
 * Gson places the SMESSAGE text of the callback response in answer, and getAnswer returns it
 * unchanged.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Server answer to a new callback request.
 */
public class CreateCallbackResponse {
    @SerializedName("SMESSAGE")
    String answer;

    public String getAnswer() {
        return answer;
    }
}
