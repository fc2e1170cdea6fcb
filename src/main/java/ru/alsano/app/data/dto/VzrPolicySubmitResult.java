/*
 * Reads a VZR policy confirmation result, with STATUS going into status and SMESSAGE into
 * resposne, which is exposed through its getter and setter.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Результат запроса подтверждения ВЗР
 */
public class VzrPolicySubmitResult {
    @SerializedName("STATUS")
    String status;

    @SerializedName("SMESSAGE")
    String resposne;

    public String getResposne() {
        return resposne;
    }

    public void setResposne(String resposne) {
        this.resposne = resposne;
    }
}
