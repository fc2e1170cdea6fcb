/*
 * Describes one recorded loss read by Gson from a driver's losses list, with private fields
 * exposed through getters only. The date key is parsed straight into java.util.Date, so the text
 * it accepts depends on the date settings of the Gson instance in use.
 */
package ru.alsano.app.data.dto.kbm;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Loss {
    @SerializedName("date")
    private Date date;
    @SerializedName("insurerName")
    private String insurerName;
    @SerializedName("policySerialKey")
    private String policySerialKey;
    @SerializedName("policyNumberKey")
    private String policyNumberKey;

    public Date getDate() {
        return date;
    }

    public String getPolicySerialKey() {
        return policySerialKey;
    }

    public String getPolicyNumberKey() {
        return policyNumberKey;
    }

    public String getInsurerName() {
        return insurerName;
    }
}
