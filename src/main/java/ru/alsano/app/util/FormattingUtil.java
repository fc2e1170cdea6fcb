/*
 * Turns phone numbers, distances, money amounts, dates, Russian plural noun forms and vehicle
 * registration text into display strings, and parses dd.MM.yyyy text back into dates. The
 * formatters are static instances that every call reuses, so the phone mask is reset inside a
 * synchronized method before each use. Amount methods pass the currency code through
 * preprocessCurrencyAbbr, which picks the rouble or euro text from app resources depending on
 * whether the font can draw the rouble sign. digitToUnit holds the plural rule, and digitToPhoto,
 * digitToDay and digitToYear call it with their own word forms.
 */
package ru.alsano.app.util;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;

public class FormattingUtil {
    private static final SimpleDateFormat timeOnlyFormat = new SimpleDateFormat("HH:mm");
    private static final SimpleDateFormat milAndMinFormat = new SimpleDateFormat("mm:ss");
    private static final SimpleDateFormat policyDateFormat = new SimpleDateFormat("dd.MM.yyyy");
    /**
     * Public, so other classes can format with the day-first dd.MM.yyyy HH:mm pattern;
     * dateAndTimeFormatDB gives the year-first form of the same fields.
     */
    public final static SimpleDateFormat dateAndTimeFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    public final static SimpleDateFormat dateAndTimeFormatDB = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Groups digits by thousands and always shows two decimals, using the default locale's
     * separators, so 1234.5 becomes 1,234.50 with English symbols. The Int variant below drops the
     * fraction.
     */
    private static final DecimalFormat displayAmountFormatter = new DecimalFormat("###,###,##0.00");
    private static final DecimalFormat displayAmountFormatterInt = new DecimalFormat("###,###,##0");
    private static final MaskImpl phoneNumberFormatter = new MaskImpl(PredefinedSlots.RUS_PHONE_NUMBER, true);


    /**
     * Synchronized because every call clears and refills the one shared mask, and two threads at
     * once would mix their digits. The raw input is inserted from the front, and the mask's text
     * form is the formatted number.
     */
    public synchronized static String formatPhoneNumberForDisplay(final String phone) {
        phoneNumberFormatter.clear();
        phoneNumberFormatter.insertFront(phone);
        return phoneNumberFormatter.toString();
    }

    /**
     * Returns the input unchanged.
     */
    public static String formatPhoneNumberForSystemCall(final String phone) {
        return phone;
    }

    public static Spanned toRichContent(final String strFromApi) {
        if (!TextUtils.isEmpty(strFromApi)) {
            // Newlines become <br/> before HTML parsing, because Html.fromHtml would otherwise
            // collapse them into spaces. Null or empty input yields null rather than an empty
            // Spanned.
            final String htmlString = strFromApi.replaceAll("\n", "<br/>");
            return Html.fromHtml(htmlString);
        } else
            return null;
    }

    /**
     * Below 1 km the value is shown in whole meters, so 0.456 gives 456. Below 10 km it gets two
     * decimals in the default locale, so 3.456 gives 3.46. From 10 km up it is truncated to whole
     * kilometers, so 12.9 gives 12.
     */
    public static String formatDistance(double distanceKm) {
        if (distanceKm < 1)
            return App.getContext().getString(R.string.dist_meters, (int) (distanceKm * 1000));
        else if (distanceKm < 10)
            return App.getContext().getString(R.string.dist_km, String.format("%.2f", distanceKm));
        else
            return App.getContext().getString(R.string.dist_km, "" + (int) distanceKm);
    }

    public static String formatAmount(final double amount) {
        return formatAmount(amount, getDefaultCurrencyAbbr());
    }

    public static String formatAmount(final double amount, String abbreviation) {
        return String.format("%1$s %2$s", displayAmountFormatter.format(amount), preprocessCurrencyAbbr(abbreviation));
    }

    public static String formatAmountInt(final Long amount, String abbreviation) {
        return String.format("%1$s %2$s", displayAmountFormatterInt.format(amount), preprocessCurrencyAbbr(abbreviation));
    }

    public static String formatTimeOnly(final Date date) {
        return timeOnlyFormat.format(date);
    }

    public static String formatMilAndMin(final Date date) {
        return milAndMinFormat.format(date);
    }

    public static String formatPolicyDate(final Date date) {
        return policyDateFormat.format(date);
    }

    /**
     * Uses the same pattern as formatPolicyDate, but any exception from formatting, such as one
     * caused by a null date, yields null instead of propagating.
     */
    public static String formatDate(final Date date) {
        try {
            return policyDateFormat.format(date);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Unparseable text yields null, while parsePolicyDate below uses the same pattern but falls
     * back to the current time.
     */
    public static Date parseDate(final String strDate) {
        try {
            return policyDateFormat.parse(strDate);
        } catch (ParseException ex) {
            return null;
        }
    }

    public static Date parsePolicyDate(final String strDate) {
        try {
            return policyDateFormat.parse(strDate);
        } catch (ParseException ex) {
            return new Date();
        }
    }

    /**
     * Picks the Russian plural form from the last two digits. The hundreds remainder is checked
     * first: for 112, 1.12 minus floor 1 leaves 0.12, and times 100 that rounds to 12, which lies
     * in 10..20, so unit567890 is returned. Otherwise the last digit decides. For 21 the tens
     * remainder rounds to 1 and unit1 is returned. A last digit of 2, 3 or 4 gives unit234, and
     * any other digit, including 0, gives unit567890.
     */
    public static String digitToUnit(long digit, String unit1, String unit234, String unit567890) {
        double preciseDigit = digit / 100.0;
        double floor = Math.floor(preciseDigit);
        double preprocessingStep2 = (preciseDigit - floor) * 100.0;
        // Rounding absorbs floating error, since the fraction times 100 can land just off the
        // whole number it stands for.
        int intCheckDigit = (int) Math.round(preprocessingStep2);
        if (intCheckDigit >= 10 && intCheckDigit <= 20) {
            return unit567890;
        } else {
            preciseDigit = digit / 10.0;
            floor = Math.floor(preciseDigit);
            preprocessingStep2 = (preciseDigit - floor) * 10.0;
            intCheckDigit = (int) Math.round(preprocessingStep2);
            switch (intCheckDigit) {
                case 1:
                    return unit1;
                case 2:
                case 3:
                case 4:
                    return unit234;
                default:
                    return unit567890;
            }
        }
    }

    public static String digitToPhoto(long digit) {
        // Only this helper puts the number in front of the word; the day and year helpers return
        // the bare word form.
        return digit + digitToUnit(digit, " фотография", " фотографии", " фотографий");
    }

    public static String digitToDay(long digit) {
        return digitToUnit(digit, "день", "дня", "дней");
    }

    public static String digitToYear(long digit) {
        return digitToUnit(digit, "год", "года", "лет");
    }

    /**
     * Counts full years: the calendar-year difference is reduced by one when the end's month and
     * day fall before the start's. A start on day 10 of a month and an end on day 9 of the same
     * month twenty years later give 19.
     */
    public static int calcYears(Calendar calendarStart, Calendar calendarEnd) {
        int difference = calendarEnd.get(Calendar.YEAR) - calendarStart.get(Calendar.YEAR);
        if (calendarEnd.get(Calendar.MONTH) < calendarStart.get(Calendar.MONTH) ||
                (calendarEnd.get(Calendar.MONTH) == calendarStart.get(Calendar.MONTH) && calendarEnd.get(Calendar.DAY_OF_MONTH) < calendarStart.get(Calendar.DAY_OF_MONTH))) {
            difference--;
        }
        return difference;
    }

    /**
     * Both dates are read through calendars in the default time zone before delegating.
     */
    public static int calcYears(Date start, Date end) {
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(start);
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(end);
        return FormattingUtil.calcYears(calendarStart, calendarEnd);
    }

    public static String formatNewClaimDate(Date date) {
        return dateAndTimeFormat.format(date);
    }

    /**
     * Null or empty input and rur or rub in any case all map to the rouble text, usd maps to a
     * dollar sign and eur to the euro text. Any other code is shown as given.
     */
    private static String preprocessCurrencyAbbr(final String abbr) {
        if (TextUtils.isEmpty(abbr)) {
            return getDefaultCurrencyAbbr();
        } else if ("rur".equalsIgnoreCase(abbr) || "rub".equalsIgnoreCase(abbr)) {
            return getDefaultCurrencyAbbr();
        } else if ("usd".equalsIgnoreCase(abbr)) {
            return "$";
        } else if ("eur".equalsIgnoreCase(abbr)) {
            return getEuroCurrencyAbbr();
        } else {
            return abbr;
        }
    }

    /**
     * Определяет, поддерживает ли шрифт рубль, возвращает символ рубля, либо текст для замены
     */
    private static String getDefaultCurrencyAbbr() {
        return App.getContext().getString(FontUtil.isRoubleSupported(App.getContext())
                ? R.string.currency_abbr_rur
                : R.string.currency_abbr_rur_old);
    }

    /**
     * По поддержке шрифтом рубля возвращает символ euro, либо текст для замены
     */
    private static String getEuroCurrencyAbbr() {
        // The euro choice also depends on the rouble-support check, so the two symbols switch
        // together.
        return App.getContext().getString(FontUtil.isRoubleSupported(App.getContext())
                ? R.string.currency_abbr_euro
                : R.string.currency_abbr_euro_old);
    }

    /**
     * replaces cyrillic letters that look like latin ones with those latin letters and removes spaces
     */
    public static String validateGegNum(String original) {
        if (original == null) return null;
        // Uppercasing first lets lowercase Cyrillic input reach the same cases.
        final String str = original.toUpperCase();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char sym = str.charAt(i);
            switch (sym) {
                case 'А':
                    sb.append('A');
                    break;
                case 'В':
                    sb.append('B');
                    break;
                case 'Е':
                    sb.append('E');
                    break;
                case 'К':
                    sb.append('K');
                    break;
                case 'М':
                    sb.append('M');
                    break;
                case 'Н':
                    sb.append('H');
                    break;
                case 'Х':
                    sb.append('X');
                    break;
                case 'О':
                    sb.append('O');
                    break;
                case 'Р':
                    sb.append('P');
                    break;
                case 'С':
                    sb.append('C');
                    break;
                case 'Т':
                    sb.append('T');
                    break;
                case 'У':
                    sb.append('Y');
                    break;
                // Spaces are dropped, and every character without a case, including digits and
                // Latin letters, passes through unchanged.
                case ' ':
                    break;
                default:
                    sb.append(str.charAt(i));
            }
        }
        return sb.toString();
    }
}
