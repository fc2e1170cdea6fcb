/*
 * Asks for an email address inside a MaterialDialog and returns it with the state of a switch.
 * configure inflates the layout into this FrameLayout, adds an email validator and prefills the
 * field from the stored profile. showDialog wraps this view in a titled dialog with send and close
 * buttons. Send reports the email and switch state through Callback and closes the dialog only
 * when validation passes; close simply dismisses.
 */
package ru.alsano.app.fragment.products.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import ru.alsano.app.R;
import ru.alsano.app.component.text.validators.EmailValidator;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.databinding.DialogEmailPolicyBinding;
import ru.alsano.app.util.robotools.RTKeyboard;

public class EmailPolicyDialog extends FrameLayout {

    public EmailPolicyDialog(@NonNull Context context) {
        super(context);
        configure();
    }

    public EmailPolicyDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public EmailPolicyDialog(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    public EmailPolicyDialog(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        configure();
    }

    DialogEmailPolicyBinding binding;

    private void configure() {
        // attachToRoot true makes the layout a child of this view, and the dialog then uses the
        // whole view as its custom content.
        binding = DialogEmailPolicyBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.emailField.addValidator(
                new EmailValidator(
                        getContext().getString(R.string.specify_email)
                )
        );

        UserProfile profile = App.getSettings().getSystemSettings().getProfile();
        // The prefill skips a missing or empty profile email and one exactly equal to "Nет данных"
        // under a case-sensitive match.
        if (profile != null && !TextUtils.isEmpty(profile.getEmail()) && !"Нет данных".equals(profile.getEmail()))
            binding.emailField.setText(profile.getEmail());
    }

    public void showDialog(Activity activity, Callback callback) {
        // The dialog is not stored anywhere. Each button handler closes it through the instance it
        // receives.
        new MaterialDialog.Builder(activity)
                .title(R.string.email_policy_title)
                .autoDismiss(false)
                .customView(this, true)
                .positiveText(R.string.send)
                .negativeText(R.string.close)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // An invalid email keeps the dialog open. When the email is valid, the
                        // callback, if set, receives it before the dialog is dismissed.
                        if (binding.emailField.validate()) {
                            if (callback != null)
                                callback.onEmailSpecified(binding.emailField.getText().toString(), binding.linkEmailSwitch.isChecked());
                            dialog.dismiss();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .showListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // The keyboard opens on every show, even when the field was prefilled.
                        RTKeyboard.showKeyboard(binding.emailField);
                    }
                })
                .show();
    }


    public interface Callback {
        /**
         * isLinkEmail is the checked state of linkEmailSwitch at the moment send is pressed.
         */
        void onEmailSpecified(String email, boolean isLinkEmail);
    }
}
