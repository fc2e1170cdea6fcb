/*
 * Search request body, built once in the constructor, with no setters afterwards.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import ru.alsano.app.util.ResoDateUtil;

/**
 * Request body of the search for policies missing from the list.
 */
public class FindPolicyRequest {
    @SerializedName("SLASTNAME")
    String lastName;

    @SerializedName("NYEAR")
    int year;

    @SerializedName("DBIRTHDATE")
    String birthDate;

    public FindPolicyRequest(String lastName, int year, Date birthDate) {
        this.lastName = lastName;
        this.year = year;
        // The Date is turned into text by ResoDateUtil.toResoApiDate before Gson sends it as
        // DBIRTHDATE. The year stays a plain int.
        this.birthDate = ResoDateUtil.toResoApiDate(birthDate);
    }
}
