/*
 * Holds three strings Gson reads from SPERIOD, STIMEFROM and STIMETO; the bounds stay text, with
 * no parsing and no check that timeFrom comes before timeTo.
 */
package ru.alsano.app.data.dto.medswiss;

import com.google.gson.annotations.SerializedName;

import ru.alsano.app.data.dto.med.MedResult;

/**
 * Time of day range a schedule can be filtered by; the list dialog shows the period.
 */
public class MedSwissWorkTime extends MedResult {
    @SerializedName("SPERIOD")
    String period;

    @SerializedName("STIMEFROM")
    String timeFrom;

    @SerializedName("STIMETO")
    String timeTo;

    public String getPeriod() {
        return period;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    @Override
    public String toString() {
        // Returns null when SPERIOD was absent.
        return period;
    }
}
