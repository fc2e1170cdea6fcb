/*
 * Validator that rejects empty input and anything shorter than 8 characters; exactly 8 passes, 7
 * fails.
 */
package ru.alsano.app.component.text.validators;

import com.rengwuxian.materialedittext.validation.METValidator;

/* Минимальное количество символов пароля - 8 */

public class PasswordMinLengthValidator extends METValidator {

    public PasswordMinLengthValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        return !isEmpty && text.length() >= 8;
    }

}
