/*
 * Holds a parsed KBM reply: a state code, an error text, an overall kbmValue and kbmClass, and the
 * per-driver results as KBMDriver objects.
 */
package ru.alsano.app.data.dto.kbm;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KBMResponse {
    /**
     * Zero if the reply lacks the key, since an int field defaults to 0.
     */
    @SerializedName("state")
    int state;
    @SerializedName("drivers")
    List<KBMDriver> drivers;
    @SerializedName("error")
    String error;
    @SerializedName("kbmValue")
    double kbmValue;
    @SerializedName("kbmClass")
    String kbmClass;

    public int getState() {
        return state;
    }

    public String getError() {
        return error;
    }

    public double getKbmValue() {
        return kbmValue;
    }

    public String getKbmClass() { return kbmClass; }

    public List<KBMDriver> getDrivers() {
        return drivers;
    }
}
