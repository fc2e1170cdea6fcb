/*
 * Validator that parses the text as a date, counts the full years from that date to today, and
 * passes only when that age is below the limit given to the constructor.
 */
package ru.alsano.app.component.text.validators;

import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ru.alsano.app.util.FormattingUtil;

public class YearValidator extends METValidator {

    private final int year;

    public YearValidator(String errorMessage, int year) {
        super(errorMessage);
        this.year = year;
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        // Empty or unparseable text is accepted; only a parsed date can fail.
        if(isEmpty)
            return true;
        Date date = FormattingUtil.parseDate(text.toString());
        if(date == null)
            return true;
        Calendar birthDate = Calendar.getInstance(Locale.getDefault());
        birthDate.setTime(date);
        Calendar currentDate = Calendar.getInstance(Locale.getDefault());
        int age = currentDate.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
        // Subtract one while this year's anniversary is still ahead. For example, a date in month
        // 6 with the current month 3 and a year difference of 24 gives age 23.
        if(birthDate.get(Calendar.MONTH) > currentDate.get(Calendar.MONTH) ||
        (birthDate.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH) && birthDate.get(Calendar.DAY_OF_MONTH) > currentDate.get(Calendar.DAY_OF_MONTH)))
            age--;
        return age < year;
    }
}
