/*
 * Carries a home-doctor call request for Gson serialization, each field sent under an upper-case
 * key such as SREASON or SPHONE. Every field, including temperature, floor and the COVID answers,
 * is a String, so the caller decides the exact text of each value.
 */
package ru.alsano.app.data.dto.homedoctor;

import com.google.gson.annotations.SerializedName;

public class HomeDoctorCallRequest {
    @SerializedName("SREASON")
    String reason;
    @SerializedName("STEMP")
    String temperature;
    @SerializedName("SPHONE")
    String contactPhone;
    @SerializedName("SCONTACTFIO")
    String contactName;
    @SerializedName("SADDRESS")
    String address;
    @SerializedName("SENTRANCE")
    String entrance;
    @SerializedName("SFLOOR")
    String floor;
    @SerializedName("SDOORPHONE")
    String intercom;
    @SerializedName("SCOMMENT")
    String comment;
    @SerializedName("SCOVIDTEST")
    String covidTest;
    @SerializedName("SCOVIDCONTACT")
    String covidContact;
    @SerializedName("SCOVIDVAC")
    String covidVac;
    @SerializedName("PRIVATE_HOUSE")
    String privateHouse;

    /**
     * Leaves every field null.
     */
    public HomeDoctorCallRequest() {
    }

    /**
     * Arguments follow the field order exactly. With thirteen Strings, a transposed pair compiles
     * without error and shows only in the JSON that is sent.
     */
    public HomeDoctorCallRequest(String reason, String temperature, String contactPhone, String contactName, String address, String entrance, String floor, String intercom, String comment, String covidTest, String covidContact, String covidVac, String privateHouse) {
        this.reason = reason;
        this.temperature = temperature;
        this.contactPhone = contactPhone;
        this.contactName = contactName;
        this.address = address;
        this.entrance = entrance;
        this.floor = floor;
        this.intercom = intercom;
        this.comment = comment;
        this.covidTest = covidTest;
        this.covidContact = covidContact;
        this.covidVac = covidVac;
        this.privateHouse = privateHouse;
    }
}
