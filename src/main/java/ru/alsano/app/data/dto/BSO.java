/*
 * Blank record parsed from JSON by Gson, holding series, number, owner, dates and state name.
 * Identity is series plus number only: equals and hashCode ignore owner, dates and status. Two
 * records for the same blank in different states therefore compare equal.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

public class BSO {
    @SerializedName("BLANKSERIA")
    private String policeSer;
    @SerializedName("BLANKOWNER")
    private String policeOwner;
    @SerializedName("POLICYDATE")
    private String date;
    @SerializedName("POLICYFROMDATE")
    private String fromDate;
    @SerializedName("BLANKNUMBER")
    private String policeNum;
    @SerializedName("STATENAME")
    private String status;
    @SerializedName("STATECHANGEDATE")
    private String stateChangeDate;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPoliceSer() {
        return policeSer;
    }

    public void setPoliceSer(String policeSer) {
        this.policeSer = policeSer;
    }

    public String getPoliceNum() {
        return policeNum;
    }

    public void setPoliceNum(String policeNum) {
        this.policeNum = policeNum;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPoliceOwner() {
        return policeOwner;
    }

    public void setPoliceOwner(String policeOwner) {
        this.policeOwner = policeOwner;
    }


    @Override
    public int hashCode() {
        // The hash is 31 times the series hash plus the number hash, with null counting as 0. It
        // uses the same two fields that equals checks.
        int result = policeSer != null ? policeSer.hashCode() : 0;
        result = 31 * result + (policeNum != null ? policeNum.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BSO bso = (BSO) o;

        // The check is null-safe: two null series count as a match.
        if (policeSer != null ? !policeSer.equals(bso.policeSer) : bso.policeSer != null)
            return false;
        // Same null-safe check for the number. Owner, dates and status are never compared.
        return !(policeNum != null ? !policeNum.equals(bso.policeNum) : bso.policeNum != null);

    }
}
