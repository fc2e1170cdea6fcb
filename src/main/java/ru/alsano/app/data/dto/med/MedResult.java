/*
 * Base response carrying a server message and numeric error code, with helpers that treat a
 * non-zero code as an error.
 */
package ru.alsano.app.data.dto.med;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class MedResult {
    @SerializedName(alternate = "Message", value = "MESSAGE")
    String message;
    @SerializedName(alternate = "ErrorCode", value = "ERRORCODE")
    long errorCode = 0;

    public long getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isError() {
        return errorCode != 0;
    }

    /**
     * Only a one-element list counts: null, empty or longer lists return false even when their
     * first item has a non-zero code.
     */
    public static boolean isError(List<? extends MedResult> list) {
        if (list != null && list.size() == 1)
            return list.get(0).isError();
        else
            return false;
    }

    public static String errorMessage(List<? extends MedResult> list) {
        if (MedResult.isError(list)) {
            return list.get(0).message;
        }
        return null;
    }
}
