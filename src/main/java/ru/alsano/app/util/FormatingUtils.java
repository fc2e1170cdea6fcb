/*
 * Converts dates between display patterns (day.month.year, optionally with time) and database
 * patterns (year-month-day, optionally with time), and adds number, string and byte-size helpers.
 * The formatters and the calendar are shared static instances. Most are set to strict parsing, so
 * impossible values such as a 32nd day fail instead of rolling over. Each conversion catches its
 * own errors and returns null, or the caller's default for the number parsers.
 */
package ru.alsano.app.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.annotation.Nullable;

import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;

public class FormatingUtils {
    public static final Calendar calendar = Calendar.getInstance();
    public static final SimpleDateFormat formatDate = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    public static final SimpleDateFormat formatDateDB = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat formatDateTime = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
    public static final SimpleDateFormat formatDateTime2line = new SimpleDateFormat("dd.MM.yyyy\nHH:mm", Locale.getDefault());
    public static final SimpleDateFormat formatDateTimeDB = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat formatDateTimeDBnoSec = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat formatDateTimeSecond = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
    /**
     * Day and abbreviated month only; stringDateTimeDBToNiceString uses it for dates in the
     * current year.
     */
    public static final SimpleDateFormat formatMonttDay = new SimpleDateFormat("d MMM", Locale.getDefault());
    /**
     * Stand-alone month name plus year; parsing yields the first day of that month at midnight.
     */
    public static final SimpleDateFormat formatPeriod = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
    public static final SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Decoro input mask of two digits, a fixed dot and one digit, for values shaped like 36.6.
     */
    public static final Slot[] TEMPERATURE_SLOT = {PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.hardcodedSlot('.').withTags(14779), PredefinedSlots.digit()};

    static {
        // formatDateTime2line, formatDateTimeDBnoSec and formatMonttDay are not made strict here.
        formatDateTimeDB.setLenient(false);
        formatDateDB.setLenient(false);
        formatDateTime.setLenient(false);
        formatDateTimeSecond.setLenient(false);
        formatDate.setLenient(false);
        formatTime.setLenient(false);
        formatPeriod.setLenient(false);
        calendar.setLenient(false);
    }

    /**
     * A null date or any formatting error yields null.
     */
    public static String dttmToString(Date date, SimpleDateFormat sdf) {
        String strTime = null;
        try {
            return sdf.format(date);
        } catch (Exception e) {
            return strTime;
        }
    }

    public static String dateToStringDB(Date date) {
        return dttmToString(date, formatDateDB);
    }

    public static String dateToString(Date date) {
        return dttmToString(date, formatDate);
    }

    public static String timeToString(Date date) {
        return dttmToString(date, formatTime);
    }

    public static String dateTimeToString(Date date) {
        return dttmToString(date, formatDateTime);
    }

    public static String dateTimeToString2line(Date date) {
        return dttmToString(date, formatDateTime2line);
    }

    /**
     * m is zero-based as in Calendar, so m = 0 formats as month 01. Because the shared calendar is
     * strict, invalid fields throw from getTime before dttmToString's catch, so the exception
     * reaches the caller.
     */
    public static String dateCalendarToString(int y, int m, int d) {
        calendar.set(y, m, d);
        return dttmToString(calendar.getTime(), formatDate);
    }

    public static String stringDateToStringDateTimeDB(String strDate) {
        String formattedDate = null;
        try {
            // The display date has no time part, so the result ends in 00:00:00.
            return formatDateTimeDB.format(formatDate.parse(strDate));
        } catch (Exception e) {
            return formattedDate;
        }
    }

    public static String stringPeriodToStringDateTimeDB(String strPeriod) {
        String formattedDate = null;
        try {
            // A month name and year become the first of that month at 00:00:00.
            return formatDateTimeDB.format(formatPeriod.parse(strPeriod));
        } catch (Exception e) {
            return formattedDate;
        }
    }

    public static String stringDateToStringDateDB(String strDate) {
        String formattedDate = null;
        try {
            return formatDateDB.format(formatDate.parse(strDate));
        } catch (Exception e) {
            return formattedDate;
        }
    }

    public static String stringDateDBToStringDate(String strDateDB) {
        String formattedDate = null;
        try {
            return formatDate.format(formatDateDB.parse(strDateDB));
        } catch (Exception e) {
            return formattedDate;
        }
    }

    public static String stringDateDBToString(String strDateDB) {
        String formattedDate = null;
        try {
            // Expects a full datetime with seconds; a date-only database string fails to parse and
            // yields null.
            return formatDate.format(formatDateTimeDB.parse(strDateDB));
        } catch (Exception e) {
            return formattedDate;
        }
    }

    public static String stringDateTimeDBToString(String strDateDB) {
        String formattedDate = null;
        try {
            // Input with seconds keeps its seconds in the output. Otherwise the code falls back to
            // minutes-only input and output, and returns null when both fail.
            formattedDate = formatDateTimeSecond.format(formatDateTimeDB.parse(strDateDB));
        } catch (Exception e) {
        }
        if (formattedDate != null) {
            return formattedDate;
        }
        try {
            return formatDateTime.format(formatDateTimeDBnoSec.parse(strDateDB));
        } catch (Exception e) {
            return formattedDate;
        }
    }

    public static String stringDateTimeDBToNiceString(String strDateDB) {
        String formattedDate = null;
        try {
            Calendar today = Calendar.getInstance();
            Date inDate = formatDateTimeDB.parse(strDateDB);
            Calendar in = Calendar.getInstance();
            in.setTime(inDate);
            // Calendar fields 1 and 6 are YEAR and DAY_OF_YEAR. The same day shows only the time,
            // the same year shows day and month, and anything else shows the full date.
            if (today.get(1) == in.get(1)) {
                if (today.get(6) == in.get(6)) {
                    formattedDate = formatTime.format(in.getTime());
                } else {
                    formattedDate = formatMonttDay.format(in.getTime());
                }
            } else {
                formattedDate = formatDate.format(in.getTime());
            }
        } catch (Exception e) {
        }
        return formattedDate;
    }

    public static String stringDateTimeDBToString2line(String strDateDB) {
        String formattedDate = null;
        try {
            return formatDateTime2line.format(formatDateTimeDB.parse(strDateDB));
        } catch (Exception e) {
            return formattedDate;
        }
    }

    public static Date stringTimeToDate(String strTime) {
        try {
            // Only hours and minutes are parsed, so the Date falls on the epoch day in the default
            // time zone.
            return formatTime.parse(strTime);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date stringToDate(String strDate) {
        try {
            return formatDate.parse(strDate);
        } catch (Exception e) {
            return null;
        }
    }

    public static String stringDateTimeDBToPeriod(String strDateDB) {
        try {
            return formatPeriod.format(formatDateTimeDB.parse(strDateDB));
        } catch (Exception e) {
            return null;
        }
    }

    public static Date stringDateTimeDBToDate(String strDateDB) {
        try {
            return formatDateTimeDB.parse(strDateDB);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date stringDateDBToDate(String strDateDB) {
        try {
            return formatDateDB.parse(strDateDB);
        } catch (Exception e) {
            return null;
        }
    }

    private static Date strToDtTm(String strTime, SimpleDateFormat sdf) {
        try {
            return sdf.parse(strTime);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date stringDateToDate(String strDateDB) {
        return strToDtTm(strDateDB, formatDate);
    }

    public static Date stringDateTimeToDate(String strDateDB) {
        return strToDtTm(strDateDB, formatDateTime);
    }

    public static Date stringPeriodToDate(String strDateDB) {
        return strToDtTm(strDateDB, formatPeriod);
    }

    public static String dateToPeriod(Date date) {
        return dttmToString(date, formatPeriod);
    }

    // Tries each known format in turn and returns the first successful parse
    public static Date periodStringToDate(String dateString) {
        // Longer patterns are tried before shorter ones in each family because parse(String)
        // ignores trailing text, so formatDateDB tried first would accept a full datetime and drop
        // its time. A minutes-only database value fails formatDateTimeDB, then parses through
        // formatDateDB at midnight.
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        Date byDateTimeDB = strToDtTm(dateString, formatDateTimeDB);
        if (byDateTimeDB != null) {
            return byDateTimeDB;
        }
        Date byDateDB = strToDtTm(dateString, formatDateDB);
        if (byDateDB != null) {
            return byDateDB;
        }
        Date byDateTimeSecond = strToDtTm(dateString, formatDateTimeSecond);
        if (byDateTimeSecond != null) {
            return byDateTimeSecond;
        }
        Date byDateTime = strToDtTm(dateString, formatDateTime);
        if (byDateTime != null) {
            return byDateTime;
        }
        Date byDate = strToDtTm(dateString, formatDate);
        if (byDate != null) {
            return byDate;
        }
        return strToDtTm(dateString, formatPeriod);
    }

    public static long parseLong(String longString, long defaultValue) {
        try {
            // Null, empty or malformed input returns defaultValue.
            return Long.parseLong(longString);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String doubleString, double defaultValue) {
        try {
            return Double.parseDouble(doubleString);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @Nullable
    public static String nullString(String src) {
        // Null or empty gives null; the string is not trimmed, so " " is returned unchanged.
        return TextUtils.isEmpty(src) ? null : src;
    }

    public static String noNullString(String src) {
        if (src == null) {
            return "";
        }
        // Unlike nullString, this trims and never returns null.
        return src.trim();
    }

    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        // Values below one unit, including negatives, print as plain bytes.
        if (bytes < ((long) unit)) {
            return bytes + " B";
        }
        double log = Math.log((double) bytes);
        // exp is the largest power of unit that fits. For 1536 with si false, log(1536)/log(1024)
        // ≈ 1.06, so exp is 1 and 1536/1024 = 1.5. Prefix 'K' plus "i" then gives "1.5 KiB".
        // charAt(exp − 1) is in range because exp is at least 1 once bytes ≥ unit.
        int exp = (int) (log / Math.log((double) unit));
        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("%.1f %sB", new Object[]{Double.valueOf(((double) bytes) / Math.pow((double) unit, (double) exp)), new StringBuilder().append((si ? "kMGTPE" : "KMGTPE").charAt(exp - 1)).append(si ? "" : "i").toString()});
    }
}
