/*
 * A clinic option parsed by Gson: idMedExecutor is its numeric id, and name holds its SNAME text.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Clinic that can be chosen for a DMS risk.
 */
public class DmsChoiceClinic {
    @SerializedName("IDMED_EXECUTOR")
    long idMedExecutor;

    @SerializedName("SNAME")
    String name;

    public long getIdMedExecutor() {
        return idMedExecutor;
    }

    public String getName() {
        return name;
    }
}
