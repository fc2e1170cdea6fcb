/*
 * Wraps every failure the app reports into one Throwable that carries an int code plus up to two
 * texts, a display message and a raw message. Each constructor fills these from a different
 * source: a server error body as text or JSON, a plain message, another Throwable, a failed
 * Retrofit call, or a BasicResponse. Callers branch on the code through isFatal and isNetwork.
 */
package ru.alsano.app.data.model;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.BasicResponse;
import ru.alsano.app.util.robotools.RTNetwork;

public class AppError extends Throwable {
    public static final int NETWORK_ERROR_CODE = 8888;
    public static final int NO_NETWORK_CODE = 8887;
    public static final int UNEXPECTED_ERROR_CODE = 9999;

    int code;
    String message;
    String rawMessage;
    private boolean isUnknown = false;

    /**
     * Reads "INFO" into message and "MESSAGE" into rawMessage; if the body is not a JSON object,
     * both stay null and only the code is kept.
     */
    public AppError(int code, String response) {
        this.code = code;
        try {
            JSONObject answer = new JSONObject(response);
            message = answer.optString("INFO");
            rawMessage = answer.optString("MESSAGE");
        } catch (JSONException e) { }
    }

    /**
     * Unlike the String constructor, this takes the display message from "MESSAGE", and rawMessage
     * stays null.
     */
    public AppError(int code, JSONObject answer){
        this.code = code;
        message = answer.optString("MESSAGE");
    }

    public AppError(String message){
        code = -1;
        this.message = message;
    }

    /**
     * Another AppError keeps its code and message; any other Throwable becomes
     * UNEXPECTED_ERROR_CODE and so counts as fatal.
     */
    public AppError(Throwable e){
        super(e);

        if(e instanceof AppError) {
            message = e.getMessage();
            code = ((AppError) e).getCode();
        } else {
            message = e.getMessage();
            code = UNEXPECTED_ERROR_CODE;
        }
    }

    /**
     * Sets no message, so getMessage returns null; the cause stays reachable through
     * getLocalException.
     */
    public AppError(Call<?> call, Throwable localError) {
        super(localError);

        // Tells a failed request on a live connection (8888) apart from having no connection at
        // all (8887).
        boolean connected = RTNetwork.isConnected(App.getContext());
        code = connected
                ? NETWORK_ERROR_CODE
                : NO_NETWORK_CODE;

    }

    public AppError(BasicResponse basicResponse) {
        code = basicResponse.getStatus();
        message = basicResponse.getMessage();
        rawMessage = basicResponse.getRawMessage();
        isUnknown = basicResponse.isUnknown();
    }

    public boolean isUnknown() {
        return isUnknown;
    }

    public int getCode(){
        return code;
    }

    public Throwable getLocalException() {
        return getCause();
    }

    /**
     * Returns the field, not Throwable's detail text, so for a wrapped cause this is the cause's
     * message, not its toString.
     */
    @Override
    public String getMessage(){
        return message;
    }

    public String getRawMessage() {
        return rawMessage;
    }

    public boolean isFatal(){
        return code == UNEXPECTED_ERROR_CODE;
    }

    /**
     * False for NO_NETWORK_CODE; only a failure while connected counts here.
     */
    public boolean isNetwork() {
        return code == NETWORK_ERROR_CODE;
    }
}
