/*
 * Server reply to a policy save, parsed by Gson; isSuccess requires a positive ID together with an
 * SMESSAGE of "OK" in any letter case.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

public class TourPolicySaveSubmitResult {
	@SerializedName("ID")
	long id;
	@SerializedName("SMESSAGE")
	String message;

	public long getId() {
		return id;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return id > 0 && "OK".equalsIgnoreCase(message);
	}
}
