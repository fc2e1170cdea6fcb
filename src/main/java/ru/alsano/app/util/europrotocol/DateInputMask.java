/*
 * Formats a date field as DD.MM.YYYY while the user types. On each change the text is reduced to
 * digits, missing positions are filled from a letter template, and a complete date is clamped into
 * a valid calendar date. The result is written back and the cursor is placed. The last written
 * text is kept in current, so the watcher ignores the change that its own setText causes. The
 * constructor attaches the watcher, so creating the object is enough.
 */
package ru.alsano.app.util.europrotocol;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

public class DateInputMask implements TextWatcher {

    private final TextInputEditText input;

    /**
     * Holds the text this watcher last wrote. onTextChanged compares against it to skip the echo
     * from setText.
     */
    private String current = "";
    private final String ddmmyyyy = "DDMMYYYY";
    private final Calendar cal = Calendar.getInstance();

    public DateInputMask(TextInputEditText input) {
        this.input = input;
        this.input.addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without this check, setText would call back into this method endlessly.
        if (!s.toString().equals(current)) {
            // Removes every non-digit, including dots and template letters. For example,
            // "12.MM.YYYY" becomes "12".
            String clean = s.toString().replaceAll("[^\\d.]|\\.", "");
            String cleanC = current.replaceAll("[^\\d.]|\\.", "");

            int cl = clean.length();
            // The cursor goes after the digits plus one position per dot already passed. For
            // example, 4 digits give sel 6, just after "12.03.".
            int sel = cl;
            for (int i = 2; i <= cl && i < 6; i += 2) {
                sel++;
            }
            //Fix for pressing delete next to a separator dot
            if (clean.equals(cleanC)) sel--;

            // Fewer than 8 digits are padded from the template. For example, "1203" becomes
            // "1203YYYY", shown as "12.03.YYYY".
            if (clean.length() < 8) {
                clean = clean + ddmmyyyy.substring(clean.length());
            } else {
                //This part makes sure that when we finish entering numbers
                //the date is correct, fixing it otherwise
                int day = Integer.parseInt(clean.substring(0, 2));
                // Digits past the eighth are dropped. Example: "31022021" gives month 2 and year
                // 2021, then the day is clamped to 28, giving "28.02.2021".
                int mon = Integer.parseInt(clean.substring(2, 4));
                int year = Integer.parseInt(clean.substring(4, 8));

                if (mon < 1) {
                    mon = 1;
                } else if (mon > 12) {
                    mon = 12;
                }
                // Day 1 is set before the month so the calendar cannot spill into the next month
                // when its current day is past the chosen month's length.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.MONTH, mon - 1);
                // Clamping to 1900–2100 keeps the year at four digits, so the format below always
                // yields 8 characters.
                if (year < 1900) {
                    year = 1900;
                } else if (year > 2100) {
                    year = 2100;
                }
                cal.set(Calendar.YEAR, year);
                // ^ set year for the line below to work correctly
                //with leap years - otherwise, date e.g. 29/02/2012
                //would be automatically corrected to 28/02/2012

                day = (day > cal.getActualMaximum(Calendar.DATE)) ? cal.getActualMaximum(Calendar.DATE) : day;
                clean = String.format("%02d%02d%02d", day, mon, year);
            }

            clean = String.format("%s.%s.%s", clean.substring(0, 2),
                    clean.substring(2, 4),
                    clean.substring(4, 8));

            // sel can be -1 when the field is emptied and the digits did not change. The upper cap
            // is the 10-character length.
            sel = Math.max(sel, 0);
            // current must be updated before setText, so the callback that setText triggers
            // matches it and returns.
            current = clean;
            this.input.setText(current);
            this.input.setSelection(Math.min(sel, current.length()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
