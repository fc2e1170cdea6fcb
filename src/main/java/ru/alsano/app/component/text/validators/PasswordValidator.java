/*
 * Validator that requires a non-empty password to pass the regex check in ValidationUtil and to
 * contain at least one character from each of three counted groups.
 */
package ru.alsano.app.component.text.validators;

import android.text.TextUtils;

import com.rengwuxian.materialedittext.validation.METValidator;

import ru.alsano.app.util.ValidationUtil;

//проверка на разрешённые символы

public class PasswordValidator extends METValidator {

    public PasswordValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {

        if(!isEmpty) {
            boolean passRegex = ValidationUtil.validatePasswordWithRegex(text.toString());
            int numberCount = 0;
            int upperCount = 0;
            int specialSymbolCount = 0;
            
            for(int i = 0; i < text.length(); i++) {
                String characterString = "" + text.charAt(i);
                
                // Each character goes into exactly one group, tested in order: digits, then
                // letters unchanged by upper-casing, then everything else. For example, "A1!"
                // gives counts 1, 1, 1 and passes if the regex also passes.
                if(TextUtils.isDigitsOnly(characterString))
                    numberCount ++;
                else if(characterString.equals(characterString.toUpperCase()) && Character.isLetter(text.charAt(i)))
                    upperCount ++;
                else
                    specialSymbolCount ++;
            }

            return (numberCount > 0 && upperCount > 0 && specialSymbolCount > 0 && passRegex);
        } else return false;
    }

}
