/*
 * A destination country parsed by Gson from the JSON keys shown on each field, and passed between
 * Android components through Parceler via TourCountry$$Parcelable. Equality and hashing use
 * country name, id and territory only. code serves solely to derive a currency code. toString
 * returns the name, so the object can be shown directly where a string is expected.
 */
package ru.alsano.app.data.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class TourCountry {
	@SerializedName("ID")
	String id;
	@SerializedName("CURRENCIES")
	String currencies;
	@SerializedName("SNAME")
	String country;
	@SerializedName("SCOMMENT")
	String comment;
	@SerializedName("SCOMMENT2")
	String comment2;
	@SerializedName("CODE")
	int code;
	@SerializedName("TERRITORY")
	int territory;
	@SerializedName("LNOYEARMULT")
	boolean noYearMult;

	@SerializedName("LNOCANCEL")
	boolean noCancel;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCurrencies() {
		return currencies;
	}

	public void setCurrencies(String currencies) {
		this.currencies = currencies;
	}

	public String getCountry() {
		return country;
	}

	public boolean isNoCancel() {
		return noCancel;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public int getTerritory() {
		return territory;
	}

	public void setTerritory(int territory) {
		this.territory = territory;
	}

	public boolean isNoYearMult() {
		return noYearMult;
	}

	public void setNoYearMult(boolean noYearMult) {
		this.noYearMult = noYearMult;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getComment2() {
		return comment2;
	}

	public void setComment2(String comment2) {
		this.comment2 = comment2;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		TourCountry that = (TourCountry) o;

		// TextUtils.equals treats two nulls as equal, so countries with null name and id still
		// match when territory agrees.
		return TextUtils.equals(country, that.country) && TextUtils.equals(id, that.id) && territory == that.territory;

	}

	@Override
	public int hashCode() {
		// Built from the same three fields as equals, which keeps equal objects hashing alike.
		int result = country != null ? country.hashCode() : 0;
		result = 31 * result + (id != null ? id.hashCode() : 0);
		result = 31 * result + territory;
		return result;
	}

	@Override
	public String toString() {
		// Returns the raw name, which is null when SNAME was missing.
		return country;
	}

	public String getCurrencyCode() {
		// Only code 1 maps to a currency; every other code, including the default 0, yields null.
		if (code == 1) return "EUR";
		return null;
	}
}
