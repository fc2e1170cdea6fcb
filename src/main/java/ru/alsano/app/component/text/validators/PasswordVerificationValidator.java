/*
 * Confirm-password validator: it holds the first password field and, on each check, compares that
 * field's current text with the text being validated.
 */
package ru.alsano.app.component.text.validators;

import android.text.TextUtils;
import android.widget.EditText;

import com.rengwuxian.materialedittext.validation.METValidator;

public class PasswordVerificationValidator extends METValidator {
    private final EditText firstPasswordField;

    public PasswordVerificationValidator(EditText firstPasswordField,
                                         String errorMessage) {
        super(errorMessage);
        this.firstPasswordField = firstPasswordField;
    }

    @Override
    public boolean isValid(CharSequence firstText, boolean isEmpty) {
        // Both sides must be non-empty and equal character for character, so any difference in
        // case or whitespace fails.
        return !isEmpty
                && !TextUtils.isEmpty(firstPasswordField.getText())
                && firstPasswordField.getText().toString().equals(firstText.toString());
    }

}
