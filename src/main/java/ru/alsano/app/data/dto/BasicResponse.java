/*
 * Holds a server reply that Gson fills from the STATUS, INFO and MESSAGE keys, or that callers
 * build directly with a status, a text and an optional unknown-error flag. Callers read success
 * from the status code and a display text from getMessage.
 */
package ru.alsano.app.data.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BasicResponse {
	@SerializedName(value = "INFO")
	String	message;

	@SerializedName(value = "STATUS")
	int		status;

	@SerializedName(value = "MESSAGE")
	String	rawMessage;

	/**
	 * Not mapped to any JSON key, so a parsed reply keeps the false set by the no-argument
	 * constructor; only the three-argument constructor can set it to true.
	 */
	private boolean isUnknown;

	public BasicResponse() {
		this.isUnknown = false;
	}

	public BasicResponse(int status, String message) {
		this(status, message, false);
	}

	public BasicResponse(int status, String message, boolean isUnknownError) {
		this.status = status;
		this.message = message;
		this.isUnknown = isUnknownError;
	}

	/**
	 * Both 0 and 200 count as success, so either status convention passes; any other value,
	 * including a negative one, is a failure.
	 */
	public boolean isSuccessful() {
		return status == 0 || status == 200;
	}

	public boolean isUnknown() {
		return isUnknown;
	}

	/**
	 * Falls back to the MESSAGE text when INFO is null or empty. Objects built with the
	 * status-and-message constructors never set rawMessage, so an empty message there returns
	 * whatever rawMessage holds, possibly null.
	 */
	public String getMessage() {
		return TextUtils.isEmpty(message) ? rawMessage : message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getRawMessage() {
		return rawMessage;
	}

	public void setRawMessage(String rawMessage) {
		this.rawMessage = rawMessage;
	}
}
