/*
 * Carries the data for one step log record, which Gson serializes under the upper-case keys given
 * in the annotations. It is built once through its constructor and has no setters. Equality
 * compares all eight fields, while the hash uses seven of them.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class EuroprotocolStepLogRequest {

    @SerializedName("SSCENARIO")
    String sScenario;
    @SerializedName("IDSTEP")
    long idStep;
    @SerializedName("SGUID")
    String sGuid;
    @SerializedName("SESIATOKEN")
    String sEsiaToken;
    @SerializedName("SSECURITYGUID")
    String sSecurityGuid;
    @SerializedName("CDATA")
    String cData;
    @SerializedName("SNUMBER")
    String sNumber;
    @SerializedName("SERROR")
    String sError;

    /**
     * The parameters take sEsiaToken before sGuid, unlike the order of the field declarations, so
     * callers must pass arguments in this parameter order.
     */
    public EuroprotocolStepLogRequest(String sScenario, long idStep, String sEsiaToken, String sGuid, String sSecurityGuid, String cData, String sNumber, String sError) {
        this.sScenario = sScenario;
        this.idStep = idStep;
        this.sGuid = sGuid;
        this.sEsiaToken = sEsiaToken;
        this.sSecurityGuid = sSecurityGuid;
        this.cData = cData;
        this.sNumber = sNumber;
        this.sError = sError;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EuroprotocolStepLogRequest that = (EuroprotocolStepLogRequest) o;
        // All eight fields must match, and Objects.equals treats two nulls as equal.
        return idStep == that.idStep &&
               Objects.equals(sScenario, that.sScenario) &&
               Objects.equals(sEsiaToken, that.sEsiaToken) &&
               Objects.equals(sGuid, that.sGuid) &&
               Objects.equals(sSecurityGuid, that.sSecurityGuid) &&
               Objects.equals(cData, that.cData) &&
               Objects.equals(sNumber, that.sNumber) &&
               Objects.equals(sError, that.sError);
    }

    @Override
    public int hashCode() {
        // sScenario is left out of the hash, so records that differ only in scenario share a hash
        // but are still unequal.
        return Objects.hash(idStep, sEsiaToken, sGuid, sSecurityGuid, cData, sNumber, sError);
    }
}
