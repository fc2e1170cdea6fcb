/*
 * Gson fills the insured vehicle's details and Parceler carries them between screens. Every field,
 * the two dates included, is kept as text exactly as received, and the getters return it without
 * any parsing or formatting.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Insured vehicle of a policy (CVEHICLE).
 */
@Parcel
public class Vehicle {
    @SerializedName("SMODEL")
    String model;

    @SerializedName("SNAME")
    String name;

    @SerializedName("SREG_NUMBER")
    String regNumber;

    @SerializedName("SVIN")
    String vin;

    @SerializedName("SPTS")
    String pts;

    @SerializedName("SSTS")
    String sts;

    @SerializedName("DBUYDATE")
    String buyDate;

    @SerializedName("DTOENDDATE")
    String toEndDate;

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public String getVin() {
        return vin;
    }

    public String getPts() {
        return pts;
    }

    public String getSts() {
        return sts;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public String getToEndDate() {
        return toEndDate;
    }
}
