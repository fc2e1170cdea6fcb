/*
 * Represents a driver in both a KBM request and its response. The four-argument constructor fills
 * only name, birthday and the licence series and number for sending, while kbmValue, kbmClass,
 * kbmMessage and losses are set when Gson parses a reply. The JSON keys here are camelCase and
 * match the field names.
 */
package ru.alsano.app.data.dto.kbm;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KBMDriver {
    @SerializedName("name")
    String name;
    @SerializedName("birthday")
    String birthday;
    @SerializedName("licenseSer")
    String licenseSer;
    @SerializedName("licenseNum")
    String licenseNum;
    /**
     * Stays 0.0 on a driver built for a request, and in a reply that lacks the key.
     */
    @SerializedName("kbmValue")
    double kbmValue;
    @SerializedName("kbmClass")
    String kbmClass;
    @SerializedName("kbmMessage")
    String kbmMessage;
    /**
     * Null unless the reply includes losses for this driver.
     */
    @SerializedName("losses")
    List<Loss> losses;

    /**
     * Leaves all fields null or zero.
     */
    public KBMDriver() {
    }

    public KBMDriver(String name, String birthday, String licenseSer, String licenseNum) {
        this.name = name;
        this.birthday = birthday;
        this.licenseSer = licenseSer;
        this.licenseNum = licenseNum;
    }

    public String getName() {
        return name;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getLicenseSer() {
        return licenseSer;
    }

    public String getLicenseNum() {
        return licenseNum;
    }

    public double getKbmValue() {
        return kbmValue;
    }

    public String getKbmClass() { return kbmClass; }

    public String getKbmMessage() { return kbmMessage; }

    public List<Loss> getLosses() { return losses; }
}
