/*
 * Validator that accepts text only when it parses as a double strictly above zero.
 */
package ru.alsano.app.component.text.validators;

import com.rengwuxian.materialedittext.validation.METValidator;

//check is number > 0
public class AmountValidator extends METValidator {

    public AmountValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        // "0.5" and "1e3" pass; "0", "-2", blank and non-numeric text fail, the last two through
        // the caught exception.
        try {
            return Double.parseDouble(text.toString()) > 0;
        } catch (Throwable ignore) {
            return false;
        }
    }

}
