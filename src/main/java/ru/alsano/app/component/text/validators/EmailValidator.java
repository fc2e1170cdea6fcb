/*
 * Validation rule for MaterialEditText fields: the text passes only when it is non-empty and, once
 * trimmed, matches Android's Patterns.EMAIL_ADDRESS.
 */
package ru.alsano.app.component.text.validators;

import android.util.Patterns;

import com.rengwuxian.materialedittext.validation.METValidator;

/**
 * Valid only for a well-formed e-mail address; surrounding spaces are ignored.
 */
public class EmailValidator extends METValidator {

    public EmailValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        // An empty field always counts as invalid here.
        return !isEmpty && Patterns.EMAIL_ADDRESS.matcher(text.toString().trim()).matches();
    }
}
