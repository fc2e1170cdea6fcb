/*
 * Collects the registration fields through setters, and Gson writes each field under its
 * upper-case key. There are no getters and no constructor arguments, so any field whose setter is
 * never called stays null in the request. The caller must fill every value it wants sent before
 * the object is serialized.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body starting a registration.
 */
public class NewUserSignupRequest {
    @SerializedName("PHONE")
    String phone;

    @SerializedName("EMAIL")
    String email;

    @SerializedName("POLICY")
    String policy;

    @SerializedName("FIRSTNAME")
    String firstName;

    @SerializedName("SECONDNAME")
    String secondName;

    @SerializedName("THIRDNAME")
    String thirdName;

    @SerializedName("BIRTHDATE")
    String birthDate;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
}
