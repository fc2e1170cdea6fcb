/*
 * Response body that Gson fills from CODE, MPGUID, GUID and MESSAGE, carrying a status code, a
 * message and two identifiers. Fields are package-private, so the Parcelable wrapper in this
 * package reads and writes them directly; toString prints all four.
 */
package ru.alsano.app.data.dto.europrotocol;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SecurityGUID {
    @SerializedName("CODE")
    int code;

    public String getMpGuid() {
        return mpGuid;
    }

    @SerializedName("MPGUID")
    String mpGuid;

    public int getCode() {
        return code;
    }

    public String getSecurityGUID() {
        return securityGUID;
    }

    public String getMessage() {
        return message;
    }

    @SerializedName("GUID")
    String securityGUID;

    @SerializedName("MESSAGE")
    String message;

    @Override
    public String toString() {
        return "code: " + code + ", \n"
                + "mpGuid: " + mpGuid + ", \n"
                + "securityGUID: " + securityGUID + ", \n"
                + "message: " + message;
    }
}
