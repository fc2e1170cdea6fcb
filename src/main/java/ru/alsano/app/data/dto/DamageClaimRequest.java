/*
 * Built through its setters and serialized by Gson as the body of a new damage claim. It has no
 * getters, and each setter stores its value without checks or conversion.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of a new damage claim; the flags are sent as letters.
 */
public class DamageClaimRequest {
    /**
     * policyId is a primitive, so an id that was never set goes out as 0 rather than being left
     * out.
     */
    @SerializedName("IDPOLICY")
    long policyId;

    @SerializedName("SREGIONCODE")
    String region;

    @SerializedName("DEVENT_DATE")
    String date;

    /**
     * The event date and time travel as two separate strings, DEVENT_DATE and SEVENT_TIME, each
     * set on its own.
     */
    @SerializedName("SEVENT_TIME")
    String eventTime;

    @SerializedName("LGLASS_ONLY")
    String brokenGlass;

    @SerializedName("LREGISTRATION")
    String registration;

    @SerializedName("SDAMAGENOTE")
    String damageNote;

    public void setPolicyId(long policyId) {
        this.policyId = policyId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setBrokenGlass(String brokenGlass) {
        this.brokenGlass = brokenGlass;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    public void setDamageNote(String damageNote) {
        this.damageNote = damageNote;
    }
}
