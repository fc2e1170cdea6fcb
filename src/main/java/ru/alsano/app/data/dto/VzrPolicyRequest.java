/*
 * Gathers the fields of a VZR policy request and maps each to its JSON key through
 * @SerializedName: policy id, Latin surname and name, passport series and number, and currency.
 * Every value is a String, the policy id included. The constructor assigns them by position
 * without validation, so callers must supply them already in the server's format. Null arguments
 * are left out of Gson's output by default.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Запрос полиса ВЗР
 */
public class VzrPolicyRequest {
    /**
     * идентификатор полиса
     */
    @SerializedName("IDPOLICYDMS")
    String idPolicyDms;

    /**
     * фамилия латиницей
     */
    @SerializedName("SSECONDNAMELAT")
    String secondNameLat;

    /**
     * имя латиницей
     */
    @SerializedName("SNAMELAT")
    String nameLat;

    /**
     * серия паспорта
     */
    @SerializedName("SPASSERIA")
    String pasSeria;

    /**
     * номер паспорта
     */
    @SerializedName("SPASNUMBER")
    String pasNumber;

    /**
     * валюта полиса
     */
    @SerializedName("SCURRENCY")
    String currency;

    /**
     * All six parameters are Strings. Swapping pasSeria and pasNumber, or secondNameLat and
     * nameLat, still compiles and silently sends each value under the other key.
     */
    public VzrPolicyRequest(String idPolicyDms, String secondNameLat, String nameLat, String pasSeria, String pasNumber, String currency) {
        this.idPolicyDms = idPolicyDms;
        this.secondNameLat = secondNameLat;
        this.nameLat = nameLat;
        this.pasSeria = pasSeria;
        this.pasNumber = pasNumber;
        this.currency = currency;
    }

    public String getIdPolicyDms() {
        return idPolicyDms;
    }

    public void setIdPolicyDms(String idPolicyDms) {
        this.idPolicyDms = idPolicyDms;
    }

    public String getSecondNameLat() {
        return secondNameLat;
    }

    public void setSecondNameLat(String secondNameLat) {
        this.secondNameLat = secondNameLat;
    }

    public String getNameLat() {
        return nameLat;
    }

    public void setNameLat(String nameLat) {
        this.nameLat = nameLat;
    }

    public String getPasSeria() {
        return pasSeria;
    }

    public void setPasSeria(String pasSeria) {
        this.pasSeria = pasSeria;
    }

    public String getPasNumber() {
        return pasNumber;
    }

    public void setPasNumber(String pasNumber) {
        this.pasNumber = pasNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
