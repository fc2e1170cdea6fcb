/*
 * Wraps a RelativeLayout-rooted layout with a toolbar, phone, SMS and password form containers,
 * the text fields inside them, action views and a progress spinner, exposing all fourteen as final
 * fields. Callers use inflate, which ends in bind, or call bind on a root they inflated
 * themselves. bind resolves each child by id in the field order and throws on the first one it
 * cannot find. A returned instance therefore always carries all three forms at once, whichever of
 * them the screen shows.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.form.PhoneNumberEditText;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentPasswordRecoveryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Toolbar appbar;

    @NonNull
    public final ImageView btnConfirm;

    @NonNull
    public final TextView btnContactOperator;

    @NonNull
    public final TextView btnResendCode;

    @NonNull
    public final MaterialEditText name;

    @NonNull
    public final MaterialEditText pass1;

    @NonNull
    public final MaterialEditText pass2;

    @NonNull
    public final LinearLayout passwordForm;

    @NonNull
    public final PhoneNumberEditText phone;

    @NonNull
    public final LinearLayout phoneForm;

    @NonNull
    public final MaterialEditText smsCode;

    @NonNull
    public final LinearLayout smsForm;

    @NonNull
    public final ProgressSpinner spinner;

    @NonNull
    public final MaterialEditText surname;

    private FragmentPasswordRecoveryBinding(@NonNull RelativeLayout rootView,
            @NonNull Toolbar appbar, @NonNull ImageView btnConfirm,
            @NonNull TextView btnContactOperator, @NonNull TextView btnResendCode,
            @NonNull MaterialEditText name, @NonNull MaterialEditText pass1,
            @NonNull MaterialEditText pass2, @NonNull LinearLayout passwordForm,
            @NonNull PhoneNumberEditText phone, @NonNull LinearLayout phoneForm,
            @NonNull MaterialEditText smsCode, @NonNull LinearLayout smsForm,
            @NonNull ProgressSpinner spinner, @NonNull MaterialEditText surname) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnConfirm = btnConfirm;
        this.btnContactOperator = btnContactOperator;
        this.btnResendCode = btnResendCode;
        this.name = name;
        this.pass1 = pass1;
        this.pass2 = pass2;
        this.passwordForm = passwordForm;
        this.phone = phone;
        this.phoneForm = phoneForm;
        this.smsCode = smsCode;
        this.smsForm = smsForm;
        this.spinner = spinner;
        this.surname = surname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so the root carries no container layout params until
        // someone adds it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params in this call; attaching is left to addView
        // below, which fails if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.fragment_password_recovery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordRecoveryBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that comes back null stores its id and breaks to the throw after the block.
        // Only when all fourteen are found does the method return, so a layout missing, say, both
        // smsCode and surname reports smsCode, the earlier of the two.
        missingId: {
            // findChildViewById walks the root's children and their subtrees, not the root. If the
            // view found under an id has another class, the assignment fails with
            // ClassCastException.
            Toolbar appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar == null) {
                id = R.id.appbar;
                break missingId;
            }
            ImageView btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
            if (btnConfirm == null) {
                id = R.id.btnConfirm;
                break missingId;
            }
            TextView btnContactOperator = ViewBindings.findChildViewById(rootView, R.id.btnContactOperator);
            if (btnContactOperator == null) {
                id = R.id.btnContactOperator;
                break missingId;
            }
            TextView btnResendCode = ViewBindings.findChildViewById(rootView, R.id.btnResendCode);
            if (btnResendCode == null) {
                id = R.id.btnResendCode;
                break missingId;
            }
            MaterialEditText name = ViewBindings.findChildViewById(rootView, R.id.name);
            if (name == null) {
                id = R.id.name;
                break missingId;
            }
            MaterialEditText pass1 = ViewBindings.findChildViewById(rootView, R.id.pass1);
            if (pass1 == null) {
                id = R.id.pass1;
                break missingId;
            }
            MaterialEditText pass2 = ViewBindings.findChildViewById(rootView, R.id.pass2);
            if (pass2 == null) {
                id = R.id.pass2;
                break missingId;
            }
            // The three form containers are each required here, and lookup does not depend on
            // visibility. A form hidden in the layout still binds, but one removed from it makes
            // bind throw.
            LinearLayout passwordForm = ViewBindings.findChildViewById(rootView, R.id.passwordForm);
            if (passwordForm == null) {
                id = R.id.passwordForm;
                break missingId;
            }
            PhoneNumberEditText phone = ViewBindings.findChildViewById(rootView, R.id.phone);
            if (phone == null) {
                id = R.id.phone;
                break missingId;
            }
            LinearLayout phoneForm = ViewBindings.findChildViewById(rootView, R.id.phoneForm);
            if (phoneForm == null) {
                id = R.id.phoneForm;
                break missingId;
            }
            MaterialEditText smsCode = ViewBindings.findChildViewById(rootView, R.id.smsCode);
            if (smsCode == null) {
                id = R.id.smsCode;
                break missingId;
            }
            LinearLayout smsForm = ViewBindings.findChildViewById(rootView, R.id.smsForm);
            if (smsForm == null) {
                id = R.id.smsForm;
                break missingId;
            }
            // Ids such as spinner and phone are looked up only under this root. The same id used
            // in another layout does not interfere, because each bind searches its own tree.
            ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, R.id.spinner);
            if (spinner == null) {
                id = R.id.spinner;
                break missingId;
            }
            MaterialEditText surname = ViewBindings.findChildViewById(rootView, R.id.surname);
            if (surname == null) {
                id = R.id.surname;
                break missingId;
            }
            // The cast needs the root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new FragmentPasswordRecoveryBinding((RelativeLayout) rootView, appbar, btnConfirm,
                btnContactOperator, btnResendCode, name, pass1, pass2, passwordForm, phone,
                phoneForm, smsCode, smsForm, spinner, surname);
        }
        // The id is reported by its resource name rather than its number, so the exception text
        // identifies the missing view directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
