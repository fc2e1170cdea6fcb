/*
 * Gson target holding the single SMESSAGE string of a response, read and replaced through
 * getResposne and setResposne.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

public class LpuEvaluationSubmitResult {

    @SerializedName("SMESSAGE")
    String resposne;

    public String getResposne() {
        return resposne;
    }

    public void setResposne(String resposne) {
        this.resposne = resposne;
    }
}
