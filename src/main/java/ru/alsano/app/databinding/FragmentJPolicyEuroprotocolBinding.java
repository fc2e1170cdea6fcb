/*
 * Binds the views of the fragment_j_policy_europrotocol layout, whose top element is a
 * FrameLayout, into one object of typed fields. inflate creates the view tree and passes it to
 * bind, which looks up sixteen required children in a fixed order. It stops at the first one that
 * is missing and throws with its resource name. The photo child is an included layout, wrapped in
 * its own PhotoItemEuroprotocolBinding before the remaining lookups. Callers receive either a
 * fully populated binding or an exception, never a partial one.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentJPolicyEuroprotocolBinding implements ViewBinding {
    /**
     * btn_group is checked first, so a layout lacking it reports btn_group even when other views
     * are missing as well.
     */
    public final MaterialButtonToggleGroup btnGroup;
    public final MaterialButton btnNext;
    public final MaterialButton btnScan;
    public final MaterialButton btnShowCode;
    public final LinearLayoutCompat llPolis;
    /**
     * A nested binding, not a View: the included layout's views are reached through this object's
     * own fields, built from the view under R.id.photo.
     */
    public final PhotoItemEuroprotocolBinding photo;
    /**
     * ProgressSpinner is a project widget; the layout must place that class under R.id.spinner for
     * bind's cast to succeed.
     */
    public final ProgressSpinner spinner;
    public final TextInputLayout tilNumber;
    public final TextInputLayout tilSeria;
    public final TextView tvHead;
    public final TextView tvInfo;
    /**
     * Typed as TextInputEditText, so bind's cast fails if the layout puts a plain TextView under
     * tv_number; the same holds for tvSeria under tv_seria.
     */
    public final TextInputEditText tvNumber;
    public final TextView tvOneParticipantPhoto;
    public final TextInputEditText tvSeria;
    public final TextView tvSeriaNumber;
    public final TextView tvSuccess;
    /**
     * Exposed only through getRoot, whose FrameLayout return type spares callers a cast.
     */
    private final FrameLayout rootView;

    /**
     * Private, so instances come only from bind after all sixteen views are confirmed non-null;
     * the values are stored without further checks.
     */
    private FragmentJPolicyEuroprotocolBinding(FrameLayout rootView, MaterialButtonToggleGroup btnGroup, MaterialButton btnNext, MaterialButton btnScan, MaterialButton btnShowCode, LinearLayoutCompat llPolis, PhotoItemEuroprotocolBinding photo, ProgressSpinner spinner, TextInputLayout tilNumber, TextInputLayout tilSeria, TextView tvHead, TextView tvInfo, TextInputEditText tvNumber, TextView tvOneParticipantPhoto, TextInputEditText tvSeria, TextView tvSeriaNumber, TextView tvSuccess) {
        this.rootView = rootView;
        this.btnGroup = btnGroup;
        this.btnNext = btnNext;
        this.btnScan = btnScan;
        this.btnShowCode = btnShowCode;
        this.llPolis = llPolis;
        this.photo = photo;
        this.spinner = spinner;
        this.tilNumber = tilNumber;
        this.tilSeria = tilSeria;
        this.tvHead = tvHead;
        this.tvInfo = tvInfo;
        this.tvNumber = tvNumber;
        this.tvOneParticipantPhoto = tvOneParticipantPhoto;
        this.tvSeria = tvSeria;
        this.tvSeriaNumber = tvSeriaNumber;
        this.tvSuccess = tvSuccess;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentJPolicyEuroprotocolBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the view is created detached and its top element's layout_
        // attributes are not applied against any container.
        return inflate(inflater, null, false);
    }

    public static FragmentJPolicyEuroprotocolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the inflated view itself, which
        // is what bind needs; the parent only contributes layout parameters here.
        View root = inflater.inflate(R.layout.fragment_j_policy_europrotocol, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation; a null parent with attachToParent set to
            // true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks proceed in the order of the nested ifs. i is updated before each lookup, so it names
     * the view being sought when a null result drops control past the whole nest to the throw at
     * the end.
     */
    public static FragmentJPolicyEuroprotocolBinding bind(View rootView) {
        int i = R.id.btn_group;
        MaterialButtonToggleGroup btnGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, R.id.btn_group);
        if (btnGroup != null) {
            i = R.id.btn_next;
            MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_next);
            if (btnNext != null) {
                i = R.id.btn_scan;
                MaterialButton btnScan = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_scan);
                if (btnScan != null) {
                    i = R.id.btn_show_code;
                    MaterialButton btnShowCode = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_show_code);
                    if (btnShowCode != null) {
                        i = R.id.ll_polis;
                        LinearLayoutCompat llPolis = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.ll_polis);
                        if (llPolis != null) {
                            i = R.id.photo;
                            // Fetched as a plain View with no cast, since it is handed straight to
                            // the nested binding's bind.
                            View photo = ViewBindings.findChildViewById(rootView, R.id.photo);
                            if (photo != null) {
                                // Bound right after it is found and before the spinner lookup, so
                                // the nested binding exists even if a later ID is missing and the
                                // method then throws.
                                PhotoItemEuroprotocolBinding bindPhoto = PhotoItemEuroprotocolBinding.bind(photo);
                                i = R.id.spinner;
                                ProgressSpinner spinner = (ProgressSpinner) ViewBindings.findChildViewById(rootView, R.id.spinner);
                                if (spinner != null) {
                                    i = R.id.til_number;
                                    TextInputLayout tilNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_number);
                                    if (tilNumber != null) {
                                        i = R.id.til_seria;
                                        TextInputLayout tilSeria = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_seria);
                                        if (tilSeria != null) {
                                            i = R.id.tv_head;
                                            TextView tvHead = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_head);
                                            if (tvHead != null) {
                                                i = R.id.tv_info;
                                                TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_info);
                                                if (tvInfo != null) {
                                                    i = R.id.tv_number;
                                                    TextInputEditText tvNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.tv_number);
                                                    if (tvNumber != null) {
                                                        i = R.id.tv_one_participant_photo;
                                                        TextView tvOneParticipantPhoto = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_one_participant_photo);
                                                        if (tvOneParticipantPhoto != null) {
                                                            i = R.id.tv_seria;
                                                            TextInputEditText tvSeria = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.tv_seria);
                                                            if (tvSeria != null) {
                                                                i = R.id.tv_seria_number;
                                                                TextView tvSeriaNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_seria_number);
                                                                if (tvSeriaNumber != null) {
                                                                    i = R.id.tvSuccess;
                                                                    // R.id.tvSuccess is written in camel case, unlike
                                                                    // the other IDs, so the layout must declare it under
                                                                    // exactly that name for this last check to pass.
                                                                    TextView tvSuccess = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSuccess);
                                                                    if (tvSuccess != null) {
                                                                        // Reached only after all sixteen lookups succeed.
                                                                        // The cast needs the layout's top element to be a
                                                                        // FrameLayout; otherwise ClassCastException is
                                                                        // raised instead of the missing-view exception.
                                                                        return new FragmentJPolicyEuroprotocolBinding((FrameLayout) rootView, btnGroup, btnNext, btnScan, btnShowCode, llPolis, bindPhoto, spinner, tilNumber, tilSeria, tvHead, tvInfo, tvNumber, tvOneParticipantPhoto, tvSeria, tvSeriaNumber, tvSuccess);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the first ID whose lookup returned null. For example, it is R.id.til_seria when
        // both til_seria and tv_head are absent, since checking stops at the first failure.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
