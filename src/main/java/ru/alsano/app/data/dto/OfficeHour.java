/*
 * Holds one day's office hours as Gson-mapped begin and end strings plus a day number, and the
 * @Parcel annotation lets OfficeHour$$Parcelable copy its fields. The four *Int helpers split
 * begin or end on '.', ':', '-' or space and parse the pieces through safeInt, so any piece that
 * is not a plain integer reads as 0 rather than throwing.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.StringTokenizer;

import org.parceler.Parcel;

/**
 * Часы работы офиса (начало-конец дня)
 */
@Parcel
public class OfficeHour {

    /**
     * Время начала работы
     */
    @SerializedName("SBEGIN")
    String begin;

    /**
     * Номер дня недели
     */
    @SerializedName("NDAY")
    int dayOfWeek;

    /**
     * Время окончания работы
     */
    @SerializedName("SEND")
    String end;

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getBeginHourInt() {
        int result = 0;
        StringTokenizer tokenizer = new StringTokenizer(begin, ".:- ", false);
        // Takes the first piece as the hour, e.g. "18-00" gives 18; a string with no pieces gives
        // 0.
        if (tokenizer.hasMoreTokens())
            result = safeInt(tokenizer.nextToken());

        return result;
    }

    public int getBeginMinInt() {
        int result = 0;
        StringTokenizer tokenizer = new StringTokenizer(begin, ".:- ", false);
        // Minutes are read only when there are exactly two pieces: "9:30" gives 30, but "9" or
        // "09:30:00" give 0.
        if (tokenizer.countTokens() == 2) {
            tokenizer.nextToken();
            result = safeInt(tokenizer.nextToken());
        }
        return result;
    }

    public int getEndHourInt() {
        int result = 0;
        StringTokenizer tokenizer = new StringTokenizer(end, ".:- ", false);
        if (tokenizer.hasMoreTokens())
            result = safeInt(tokenizer.nextToken());

        return result;
    }

    public int getEndMinInt() {
        int result = 0;
        StringTokenizer tokenizer = new StringTokenizer(end, ".:- ", false);
        if (tokenizer.countTokens() == 2) {
            tokenizer.nextToken();
            result = safeInt(tokenizer.nextToken());
        }
        return result;
    }

    /**
     * Any parse failure, such as "9h", returns 0, so an unreadable time cannot be told apart from
     * a real zero.
     */
    private int safeInt(String hour) {
        int ret = 0;
        try {
            ret = Integer.parseInt(hour);
        } catch (Throwable ignored) { }
        return ret;
    }
}
