/*
 * Login failure that adds the server's login fields to an AppError, reading them from the same
 * JSON body whose "MESSAGE" becomes the error message. Missing keys give 0, false or an empty
 * string.
 */
package ru.alsano.app.data.model;

import org.json.JSONObject;

/**
 * Extends AppError, so it flows through the same handlers and keeps the code passed in.
 */
public class LoginError extends AppError {
    private final int errorCode;
    private final boolean needCode;
    private final String smsPhone;
    private final String codeName;

    private final int authCode;

    public LoginError(int code, JSONObject body){
        super(code, body);
        // A code in the body, separate from the AppError code given by the caller.
        errorCode = body.optInt("CODE");
        // Together with SMSPHONE and CODENAME this describes an extra verification step the server
        // may ask for.
        needCode = body.optBoolean("NEEDCODE");
        smsPhone = body.optString("SMSPHONE");
        codeName = body.optString("CODENAME");
        authCode = body.optInt("AUTHCODE");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isNeedCode() {
        return needCode;
    }

    public String getSmsPhone() {
        return smsPhone;
    }

    public String getCodeName() {
        return codeName;
    }

    public int getAuthCode() {
        return authCode;
    }
}
