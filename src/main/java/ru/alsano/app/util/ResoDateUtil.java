/*
 * Formats dates into the fixed text layouts sent to the API and parses driver licence dates; every
 * formatter is a static instance shared by all calls.
 */
package ru.alsano.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ResoDateUtil
 */

public class ResoDateUtil
{
    /**
     * A year-month-day layout, used only for signup requests.
     */
    private final static SimpleDateFormat signupDateFormat = new SimpleDateFormat("yyyy-MM-dd");


    private final static SimpleDateFormat outgpoingApiDateFormat = new SimpleDateFormat("dd.MM.yyyy");
    private final static SimpleDateFormat outgpoingApiDateTimeFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    private final static SimpleDateFormat outgpoingApiTimeFormat = new SimpleDateFormat("HH:mm");

    /**
     * date formatters for driver licence
     */
    private final static SimpleDateFormat driverLicenseDtaeFormatter = new SimpleDateFormat("dd.MM.yyyy");

    public static String toResoApiDate(Date date)
    {
        // A null date yields the fixed epoch text, such as "01.01.1970", instead of null; the
        // sibling methods do the same in their own layouts.
        return date != null ? outgpoingApiDateFormat.format(date) : "01.01.1970";
    }


    public static String toResoApiDateAndTime(Date date)
    {
        return date != null ? outgpoingApiDateTimeFormat.format(date) : "01.01.1970 00:00";
    }

    /**
     * формат даты для запросов регистрации
     */
    public static String toResoApiDateForSignup(Date date)
    {
        return date != null ? signupDateFormat.format(date) : "1970-01-01";
    }

    public static String toResoApiTime(Date date)
    {
        return date != null ? outgpoingApiTimeFormat.format(date) : "00:00";
    }


    public static Date toDateFromDriverLicense(String date)
    {
        try
        {
            // "31.12.2020" parses to midnight in the default time zone; unparseable text gives
            // null.
            return driverLicenseDtaeFormatter.parse(date);
        }
        catch (ParseException e)
        {
            return null;
        }
    }

}
