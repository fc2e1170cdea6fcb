/*
 * Validator that passes whenever the caller reports non-empty input; the text itself is never
 * inspected.
 */
package ru.alsano.app.component.text.validators;

import com.rengwuxian.materialedittext.validation.METValidator;

public class EmptyValidator extends METValidator {

    public EmptyValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        return !isEmpty;
    }

}
