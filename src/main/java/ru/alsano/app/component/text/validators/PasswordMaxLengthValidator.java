/*
 * Validator that rejects empty input and anything longer than 20 characters; exactly 20 passes, 21
 * fails.
 */
package ru.alsano.app.component.text.validators;

import com.rengwuxian.materialedittext.validation.METValidator;

/* Максимальное количество символов пароля - 20 */

public class PasswordMaxLengthValidator extends METValidator {

    public PasswordMaxLengthValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        return !isEmpty && text.length() <= 20;
    }

}
