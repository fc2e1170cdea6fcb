/*
 * Holds a contact phone, contact name, reason and region code, which Gson maps to the JSON keys
 * SPHONE, SCONTACTFIO, SREASON and SREGIONCODE.
 */
package ru.alsano.app.data.dto.audiocontrol;

import com.google.gson.annotations.SerializedName;

public class AudioControlRequest {

    @SerializedName("SPHONE")
    String contactPhone;
    @SerializedName("SCONTACTFIO")
    String contactName;
    @SerializedName("SREASON")
    String reason;
    @SerializedName("SREGIONCODE")
    String region;


    /**
     * Leaves all four fields null, and Gson leaves null fields out by default.
     */
    public AudioControlRequest(){

    }

    public AudioControlRequest(String contactPhone, String contactName, String reason, String region) {
        this.contactPhone = contactPhone;
        this.contactName = contactName;
        this.reason = reason;
        this.region = region;
    }
}
