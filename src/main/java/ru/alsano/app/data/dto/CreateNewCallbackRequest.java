/*
 * Request body for creating a callback, serialised by Gson under the upper-case keys given by
 * @SerializedName. Callers fill it through the ten-argument constructor, or through the no-arg one
 * plus setters for the fields that have them.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

public class CreateNewCallbackRequest {

    @SerializedName("IDRMCALLBACKTYPE")
    int callbackType;

    @SerializedName("SFIO")
    String clientName;

    @SerializedName("SMESSAGE")
    String message;

    @SerializedName("SPHONE")
    String phone;

    @SerializedName("SEMAIL")
    String email;

    @SerializedName("SDEVINFO")
    String devInfo;

    /**
     * idPartner, idMedPartner, idDmsType and regionCode have no accessors in this class; the full
     * constructor sets them.
     */
    @SerializedName("IDPARTNER")
    long idPartner;

    @SerializedName("IDMEDPARTNER")
    long idMedPartner;

    @SerializedName("IDDMSTYPE")
    int idDmsType;

    @SerializedName("SREGIONCODE")
    String regionCode;

    public CreateNewCallbackRequest() {
    }

    /**
     * Parameter order differs from field order: email comes before message. Positional arguments
     * must therefore follow this signature, not the field list.
     */
    public CreateNewCallbackRequest(int callbackType, String clientName, String email, String message, String phone, String devInfo, long idPartner, long idMedPartner, int idDmsType, String regionCode) {
        this.callbackType = callbackType;
        this.clientName = clientName;
        this.message = message;
        this.phone = phone;
        this.email = email;
        this.devInfo = devInfo;
        this.idPartner = idPartner;
        this.idMedPartner = idMedPartner;
        this.idDmsType = idDmsType;
        this.regionCode = regionCode;
    }

    public String getDevInfo() {
        return devInfo;
    }

    public void setDevInfo(String devInfo) {
        this.devInfo = devInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCallbackType() {
        return callbackType;
    }

    public void setCallbackType(int callbackType) {
        this.callbackType = callbackType;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
