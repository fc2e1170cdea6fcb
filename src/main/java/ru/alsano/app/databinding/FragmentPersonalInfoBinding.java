/*
 * Wraps a RelativeLayout-rooted layout of read-only text views, two of them title views, a custom
 * phone text view, a ScrollView and a progress spinner, exposing all ten as final fields. inflate
 * produces the view tree and delegates to bind. bind resolves every child by id in field order and
 * throws on the first missing one. So a returned instance holds a non-null reference for each
 * field, and the title views can be handled apart from their values.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;
import ru.alsano.app.component.text.PhoneNumberTextView;

public final class FragmentPersonalInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView drivelicense;

    @NonNull
    public final TextView drivelicenseTitle;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView emailTitle;

    @NonNull
    public final ScrollView mainMenuScroller;

    @NonNull
    public final TextView passport;

    @NonNull
    public final PhoneNumberTextView phone;

    @NonNull
    public final TextView regaddress;

    @NonNull
    public final ProgressSpinner spinner;

    private FragmentPersonalInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
            @NonNull TextView drivelicense, @NonNull TextView drivelicenseTitle,
            @NonNull TextView email, @NonNull TextView emailTitle,
            @NonNull ScrollView mainMenuScroller, @NonNull TextView passport,
            @NonNull PhoneNumberTextView phone, @NonNull TextView regaddress,
            @NonNull ProgressSpinner spinner) {
        this.rootView = rootView;
        this.address = address;
        this.drivelicense = drivelicense;
        this.drivelicenseTitle = drivelicenseTitle;
        this.email = email;
        this.emailTitle = emailTitle;
        this.mainMenuScroller = mainMenuScroller;
        this.passport = passport;
        this.phone = phone;
        this.regaddress = regaddress;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root is inflated without container layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; when attachToParent is true, the addView that follows
        // does it, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null sets id and breaks to the throw below the block; success
        // falls through to the return. Checks stop at the first absent view, so a layout missing
        // email and regaddress reports only email.
        missingId: {
            // findChildViewById searches the root's children and their descendants but not the
            // root itself. A view with this id but another class throws ClassCastException on
            // assignment.
            TextView address = ViewBindings.findChildViewById(rootView, R.id.address);
            if (address == null) {
                id = R.id.address;
                break missingId;
            }
            TextView drivelicense = ViewBindings.findChildViewById(rootView, R.id.drivelicense);
            if (drivelicense == null) {
                id = R.id.drivelicense;
                break missingId;
            }
            TextView drivelicenseTitle = ViewBindings.findChildViewById(rootView, R.id.drivelicense_title);
            if (drivelicenseTitle == null) {
                id = R.id.drivelicense_title;
                break missingId;
            }
            TextView email = ViewBindings.findChildViewById(rootView, R.id.email);
            if (email == null) {
                id = R.id.email;
                break missingId;
            }
            TextView emailTitle = ViewBindings.findChildViewById(rootView, R.id.email_title);
            if (emailTitle == null) {
                id = R.id.email_title;
                break missingId;
            }
            // The ScrollView is looked up by its own id like any other child. Views nested inside
            // it are still found by their ids, because the search covers whole subtrees.
            ScrollView mainMenuScroller = ViewBindings.findChildViewById(rootView, R.id.mainMenuScroller);
            if (mainMenuScroller == null) {
                id = R.id.mainMenuScroller;
                break missingId;
            }
            TextView passport = ViewBindings.findChildViewById(rootView, R.id.passport);
            if (passport == null) {
                id = R.id.passport;
                break missingId;
            }
            PhoneNumberTextView phone = ViewBindings.findChildViewById(rootView, R.id.phone);
            if (phone == null) {
                id = R.id.phone;
                break missingId;
            }
            TextView regaddress = ViewBindings.findChildViewById(rootView, R.id.regaddress);
            if (regaddress == null) {
                id = R.id.regaddress;
                break missingId;
            }
            ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, R.id.spinner);
            if (spinner == null) {
                id = R.id.spinner;
                break missingId;
            }
            // Binding succeeds only if the root is a RelativeLayout; any other root type makes
            // this cast throw ClassCastException.
            return new FragmentPersonalInfoBinding((RelativeLayout) rootView, address, drivelicense,
                drivelicenseTitle, email, emailTitle, mainMenuScroller, passport, phone, regaddress,
                spinner);
        }
        // The id is converted to its resource name so the exception message names the view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
