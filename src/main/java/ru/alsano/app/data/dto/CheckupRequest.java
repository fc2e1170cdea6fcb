/*
 * Carries the six values of a checkup request that Gson serializes under the upper-case keys in
 * the annotations. The constructor sets all values at once, and the setters allow changing any of
 * them before serialization. It holds no logic or validation of its own, so ids of 0 or a null
 * registration number or date are passed on as given.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

public class CheckupRequest {
	@SerializedName("IDMODEL")
	long	modelId;

	@SerializedName("SREG_NUMBER")
	String	regNumber;

	@SerializedName("IDCATEGORYTS")
	long	categorytslId;

	/**
	 * The date string is sent unchanged; this class does no formatting or checking, so the caller
	 * must supply the exact form expected under DDATE.
	 */
	@SerializedName("DDATE")
	String	date;

	/**
	 * Uses the same NLINE key as CarCheckupStationDateTime, so a line value read from that object
	 * can be passed straight through.
	 */
	@SerializedName("NLINE")
	long	line;

	@SerializedName("IDCHECKUP_POINT")
	long	checkupPointId;

	public CheckupRequest(long modelId, String regNumber, long categorytslId, String date, long line, long checkupPointId) {
		this.modelId = modelId;
		this.regNumber = regNumber;
		this.categorytslId = categorytslId;
		this.date = date;
		this.line = line;
		this.checkupPointId = checkupPointId;
	}

	public long getModelId() {
		return modelId;
	}

	public void setModelId(long modelId) {
		this.modelId = modelId;
	}

	public String getRegNumber() {
		return regNumber;
	}

	public void setRegNumber(String regNumber) {
		this.regNumber = regNumber;
	}

	public long getCategorytslId() {
		return categorytslId;
	}

	public void setCategorytslId(long categorytslId) {
		this.categorytslId = categorytslId;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public long getLine() {
		return line;
	}

	public void setLine(long line) {
		this.line = line;
	}

	public long getCheckupPointId() {
		return checkupPointId;
	}

	public void setCheckupPointId(long checkupPointId) {
		this.checkupPointId = checkupPointId;
	}
}
