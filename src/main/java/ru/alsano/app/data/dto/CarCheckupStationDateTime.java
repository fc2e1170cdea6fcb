/*
 * Holds a checkup station date, time and line number, parsed by Gson from the SDATE, STIME and
 * NLINE keys and carried across components through Parceler. toString gives a label built from the
 * time and, when relevant, the line. equals and hashCode compare all three fields, so entries that
 * differ only in line are distinct.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CarCheckupStationDateTime {
	@SerializedName("SDATE")
	String	date;

	@SerializedName("STIME")
	String	time;

	@SerializedName("NLINE")
	long	line;

	@Override
	public String toString() {
		return new StringBuilder().append(getTime())
				.append(line > 1 ? " \u043b\u0438\u043d\u0438\u044f " + line : "").toString();
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public long getLine() {
		return line;
	}

	public void setLine(long line) {
		this.line = line;
	}

	@Override
	public int hashCode() {
		// Combines the fields with the usual multiply-by-31 scheme, with a null string
		// contributing 0, matching the null-aware comparisons in equals.
		int result = date != null ? date.hashCode() : 0;
		result = 31 * result + (time != null ? time.hashCode() : 0);
		result = 31 * result + (int) (line ^ (line >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		CarCheckupStationDateTime that = (CarCheckupStationDateTime) o;

		if (date != null ? !date.equals(that.date) : that.date != null) return false;
		if (time != null ? !time.equals(that.time) : that.time != null) return false;
		if (line != that.line) return false;

		return true;
	}
}
