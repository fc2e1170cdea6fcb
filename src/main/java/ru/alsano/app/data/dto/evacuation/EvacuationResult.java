/*
 * Gson reads the reply text from the SMESSAGE key into result, which is exposed only through
 * getResult.
 */
package ru.alsano.app.data.dto.evacuation;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to an evacuation request: the message shown to the user.
 */
public class EvacuationResult {
    @SerializedName("SMESSAGE")
    String result;

    public String getResult() {
        return result;
    }
}
