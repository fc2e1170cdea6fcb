/*
 * Checks input fields and shows or clears an error on them. There are two families: EditText with
 * TextInputLayout and an optional icon, which is recoloured and uses the layout's error, and
 * MaterialEditText, which uses its own error. Each validate method returns false after calling
 * showError, or true after calling hideError, so the field always reflects the latest result.
 */
package ru.alsano.app.util;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.alsano.app.R;
import ru.alsano.app.core.App;

/**
 * ValidationUtil - утилитный класс для валидации вводимых данных
 */
public class ValidationUtil {


    /**
     * @param password строка для проверки: допустимы только латинские буквы, цифры и часть спецсимволов
     * @return true если пароль соответствует требованиям
     */
    public static boolean validatePasswordWithRegex(String password) {
        CharSequence inputStr = password;

        // The whole string must consist of these characters, and at least one is required:
        // "Pass-1!" passes, while "", "a b", "a@b" and "a_b" fail.
        String RegExPattern = "[a-zA-Z0-9!#$%^*()=+\\[\\]{};|,./?-]+";
        Pattern patt = Pattern.compile(RegExPattern);
        Matcher matcher = patt.matcher(inputStr);
        return matcher.matches();
    }

    public static boolean validatePhone(ImageView phoneIcon, EditText phone, TextInputLayout phoneLayout) {

        // An empty field gets the "required" message; any non-digit, such as a leading "+", gets
        // the "wrong" message.
        if (TextUtils.isEmpty(phone.getText())) {
            showError(phoneIcon, phone, phoneLayout, App.getContext().getString(R.string.validation_err_phone_required));
            return false;
        }

        if (!TextUtils.isDigitsOnly(phone.getText())) {
            showError(phoneIcon, phone, phoneLayout, App.getContext().getString(R.string.validation_err_phone_wrong));
            return false;
        }

        hideError(phoneIcon, phone, phoneLayout);
        return true;
    }


    /**
     * Turns the optional icon, the text and the underline orange and shows the message on the
     * layout; editText and layout must be non-null.
     */
    public static void showError(ImageView icon, EditText editText, TextInputLayout layout, String message) {
        if (icon != null)
            ColorUtil.tintIcon(icon, R.color.sunset_orange);

        editText.setTextColor(ColorUtil.createColorStateList(
                editText.getContext(),
                R.color.sunset_orange));
        ColorUtil.tintEditText(editText, R.color.sunset_orange);
        layout.setErrorEnabled(true);
        layout.setError(message);
    }

    public static void hideError(ImageView icon, EditText editText, TextInputLayout layout) {
        // Restores the accent icon and black text, then clears the error text after disabling it.
        if (icon != null)
            ColorUtil.tintIcon(icon, R.color.colorAccent);

        editText.setTextColor(ColorUtil.createColorStateList(
                editText.getContext(),
                R.color.black));
        ColorUtil.tintEditText(editText, R.color.black);
        layout.setErrorEnabled(false);
        layout.setError("");
    }


    public static boolean validatePhone(MaterialEditText phone) {

        return validatePhone(phone, null);
    }

    public static boolean validatePhone(MaterialEditText phone, String phoneStr) {
        // A given phoneStr is checked instead of the field text, but errors are still shown on the
        // field.
        if (phoneStr == null) phoneStr = phone.getText().toString();

        if (TextUtils.isEmpty(phoneStr)) {
            showError(phone, App.getContext().getString(R.string.validation_err_phone_required));
            return false;
        }

        if (!TextUtils.isDigitsOnly(phoneStr)) {
            showError(phone, App.getContext().getString(R.string.validation_err_phone_wrong));
            return false;
        }

        hideError(phone);
        return true;
    }

    public static void showError(MaterialEditText editText, String message) {
        editText.setError(message);


        // Sets the error colour to orange on each call, together with the message.
        editText.setErrorColor(editText.getContext().getResources().getColor(R.color.sunset_orange));

    }

    public static void hideError(MaterialEditText editText) {
        editText.setError(null);
    }

    public static boolean validateName(ImageView icon, EditText editText, TextInputLayout textInputLayout) {

        // Trimming makes a field with only whitespace count as empty.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            showError(icon, editText, textInputLayout, App.getContext().getString(R.string.validation_err_name_required));
            return false;
        }

        hideError(icon, editText, textInputLayout);
        return true;
    }

    public static boolean validateEmail(MaterialEditText email)
    {
        String emailInput = email.getText().toString().trim();
        // Only requires non-blank text containing "@", so "a@" passes.
        if (TextUtils.isEmpty(emailInput) || !emailInput.contains("@"))
        {
            showError(email, App.getContext().getString(R.string.specify_email));
            return false;
        }

        hideError(email);
        return true;
    }

    public static boolean validateEmail(ImageView icon, EditText email, TextInputLayout textInputLayout) {

        // The "@" check runs on the untrimmed text; since trimming removes no "@", the outcome
        // matches a check on trimmed text.
        if (TextUtils.isEmpty(email.getText().toString().trim()) || !email.getText().toString().contains("@")) {
            showError(icon, email, textInputLayout, App.getContext().getString(R.string.validation_err_email_required));
            return false;
        }

        hideError(icon, email, textInputLayout);
        return true;
    }


    public static boolean validateFreeformTextField(ImageView icon, EditText editText, TextInputLayout layout, String message) {

        // The caller supplies the message shown when the trimmed text is empty.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            showError(icon, editText, layout, message);
            return false;
        }

        hideError(icon, editText, layout);
        return true;
    }

    public static boolean validatePassword(MaterialEditText editText) {
        // Checks only that the field is non-blank; the character rules of
        // validatePasswordWithRegex are not applied here.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            showError(editText, App.getContext().getString(R.string.empty_password));
            return false;
        }

        hideError(editText);
        return true;
    }

    public static boolean validateConfirmCode(MaterialEditText confirmCode) {
        if (TextUtils.isEmpty(confirmCode.getText().toString().trim())) {
            showError(confirmCode, App.getContext().getString(R.string.empty_call_code));
            return false;
        }

        hideError(confirmCode);
        return true;
    }


}
