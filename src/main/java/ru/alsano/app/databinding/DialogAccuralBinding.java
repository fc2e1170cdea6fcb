/*
 * Binds the dialog_accural payment dialog: it inflates the layout or accepts an existing tree,
 * then resolves twenty-one ids below the root into typed views. Four of those ids point at
 * included layouts, and each one is wrapped by calling that layout's own binding class. The root
 * LinearLayout is stored twice, once as rootView and once as linearLayoutPay. bind checks the ids
 * one after another in a fixed order and stops at the first one it cannot find. The nested
 * bindings run in the middle of that sequence, so they are built before the views that come after
 * them are looked up.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.form.PhoneNumberEditText;

public final class DialogAccuralBinding implements ViewBinding {
    /**
     * Same object as linearLayoutPay. It is kept private and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the binding of the included cancel-button layout rather than a View. Its root and
     * children are reached through that binding object.
     */
    @NonNull
    public final CancelPayButtonBinding btnCancel;

    @NonNull
    public final ImageView cancelHint;

    /**
     * Sub-binding for the included card-pay button layout. It is built from the view found under
     * R.id.cardPayButton.
     */
    @NonNull
    public final CardPayButtonBinding cardPayButton;

    @NonNull
    public final ImageView cardPayHint;

    @NonNull
    public final MaterialEditText emailField;

    /**
     * Sub-binding for the included Google Pay button layout, wrapping the view with id
     * googlePayButton.
     */
    @NonNull
    public final BuyWithGooglepayButtonNoShadowBinding googlePayButton;

    @NonNull
    public final ImageView googlePayHint;

    @NonNull
    public final TextView infoLabel;

    /**
     * The root view itself, not a separate child. bind assigns it from rootView without any
     * lookup.
     */
    @NonNull
    public final LinearLayout linearLayoutPay;

    /**
     * A project-specific PhoneNumberEditText. The lookup's implicit cast requires the view with id
     * phoneField to be of this class.
     */
    @NonNull
    public final PhoneNumberEditText phoneField;

    @NonNull
    public final RelativeLayout rlCardPayButton;

    @NonNull
    public final RelativeLayout rlGooglePayButton;

    @NonNull
    public final RelativeLayout rlTaldaVelButton;

    @NonNull
    public final RelativeLayout rlSbpPayButton;

    /**
     * Sub-binding for the included layout under R.id.taldaVelButton. The RelativeLayout
     * rlTaldaVelButton is a separate view looked up by its own id.
     */
    @NonNull
    public final TaldavelButtonBinding taldaVelButton;

    @NonNull
    public final ImageView taldaVelHint;

    /**
     * Sub-binding for the included SBP pay button layout. It is built the same way as the other
     * three included buttons.
     */
    @NonNull
    public final SbpPayButtonBinding sbpPayButton;

    @NonNull
    public final ImageView sbpPayHint;

    @NonNull
    public final NestedScrollView scrollTextCardPayHint;

    @NonNull
    public final NestedScrollView scrollTextTaldaVelHint;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView textViewCardPayHint;

    @NonNull
    public final TextView textViewGooglePayHint;

    @NonNull
    public final TextView textViewTaldaVelHint;

    @NonNull
    public final TextView textViewSbpPayHint;

    /**
     * Private and only reached from bind. It receives the sub-bindings, not the raw included
     * views, so callers never see the unwrapped root of an included layout.
     */
    private DialogAccuralBinding(@NonNull LinearLayout rootView, @NonNull CancelPayButtonBinding btnCancel,
            @NonNull ImageView cancelHint, @NonNull CardPayButtonBinding cardPayButton,
            @NonNull ImageView cardPayHint, @NonNull MaterialEditText emailField,
            @NonNull BuyWithGooglepayButtonNoShadowBinding googlePayButton, @NonNull ImageView googlePayHint,
            @NonNull TextView infoLabel, @NonNull LinearLayout linearLayoutPay,
            @NonNull PhoneNumberEditText phoneField, @NonNull RelativeLayout rlCardPayButton,
            @NonNull RelativeLayout rlGooglePayButton, @NonNull RelativeLayout rlTaldaVelButton,
            @NonNull RelativeLayout rlSbpPayButton, @NonNull TaldavelButtonBinding taldaVelButton,
            @NonNull ImageView taldaVelHint, @NonNull SbpPayButtonBinding sbpPayButton,
            @NonNull ImageView sbpPayHint, @NonNull NestedScrollView scrollTextCardPayHint,
            @NonNull NestedScrollView scrollTextTaldaVelHint, @NonNull TextView text,
            @NonNull TextView textViewCardPayHint, @NonNull TextView textViewGooglePayHint,
            @NonNull TextView textViewTaldaVelHint, @NonNull TextView textViewSbpPayHint) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.cancelHint = cancelHint;
        this.cardPayButton = cardPayButton;
        this.cardPayHint = cardPayHint;
        this.emailField = emailField;
        this.googlePayButton = googlePayButton;
        this.googlePayHint = googlePayHint;
        this.infoLabel = infoLabel;
        this.linearLayoutPay = linearLayoutPay;
        this.phoneField = phoneField;
        this.rlCardPayButton = rlCardPayButton;
        this.rlGooglePayButton = rlGooglePayButton;
        this.rlTaldaVelButton = rlTaldaVelButton;
        this.rlSbpPayButton = rlSbpPayButton;
        this.taldaVelButton = taldaVelButton;
        this.taldaVelHint = taldaVelHint;
        this.sbpPayButton = sbpPayButton;
        this.sbpPayHint = sbpPayHint;
        this.scrollTextCardPayHint = scrollTextCardPayHint;
        this.scrollTextTaldaVelHint = scrollTextTaldaVelHint;
        this.text = text;
        this.textViewCardPayHint = textViewCardPayHint;
        this.textViewGooglePayHint = textViewGooglePayHint;
        this.textViewTaldaVelHint = textViewTaldaVelHint;
        this.textViewSbpPayHint = textViewSbpPayHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccuralBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree. The caller has to add getRoot() to a container or hand it to a
        // dialog.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAccuralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, which bind expects.
        // Attaching afterwards with addView needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_accural, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAccuralBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            // The view is kept as a plain View because its type comes from the included layout.
            // Only the nested bind below gives it a typed form.
            View btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            // Runs before cancelHint and every later id are checked. If this nested bind throws,
            // the remaining lookups never happen and this method's own missing-id message is not
            // produced.
            CancelPayButtonBinding binding_btnCancel = CancelPayButtonBinding.bind(btnCancel);

            id = R.id.cancelHint;
            ImageView cancelHint = ViewBindings.findChildViewById(rootView, id);
            if (cancelHint == null) {
                break missingId;
            }

            id = R.id.cardPayButton;
            View cardPayButton = ViewBindings.findChildViewById(rootView, id);
            if (cardPayButton == null) {
                break missingId;
            }
            CardPayButtonBinding binding_cardPayButton = CardPayButtonBinding.bind(cardPayButton);

            id = R.id.cardPayHint;
            ImageView cardPayHint = ViewBindings.findChildViewById(rootView, id);
            if (cardPayHint == null) {
                break missingId;
            }

            id = R.id.emailField;
            // findChildViewById is generic, and the assignment casts its result. A view that
            // exists under emailField but is not a MaterialEditText fails with a
            // ClassCastException, not with the missing-view exception.
            MaterialEditText emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            id = R.id.googlePayButton;
            View googlePayButton = ViewBindings.findChildViewById(rootView, id);
            if (googlePayButton == null) {
                break missingId;
            }
            // The included layout's own bind() validates its children; failure surfaces from
            // BuyWithGooglepayButtonNoShadowBinding, not from this method.
            BuyWithGooglepayButtonNoShadowBinding binding_googlePayButton = BuyWithGooglepayButtonNoShadowBinding.bind(googlePayButton);

            id = R.id.googlePayHint;
            ImageView googlePayHint = ViewBindings.findChildViewById(rootView, id);
            if (googlePayHint == null) {
                break missingId;
            }

            id = R.id.infoLabel;
            TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
            if (infoLabel == null) {
                break missingId;
            }

            // No lookup happens here, so id keeps R.id.infoLabel, and the cast fails right away if
            // the root is not a LinearLayout. The same root is cast again when the constructor is
            // called.
            LinearLayout linearLayoutPay = (LinearLayout) rootView;

            id = R.id.phoneField;
            PhoneNumberEditText phoneField = ViewBindings.findChildViewById(rootView, id);
            if (phoneField == null) {
                break missingId;
            }

            // The four rl* lookups get the containers of the pay buttons. The button views inside
            // those containers are looked up separately through their own ids.
            id = R.id.rlCardPayButton;
            RelativeLayout rlCardPayButton = ViewBindings.findChildViewById(rootView, id);
            if (rlCardPayButton == null) {
                break missingId;
            }

            id = R.id.rlGooglePayButton;
            RelativeLayout rlGooglePayButton = ViewBindings.findChildViewById(rootView, id);
            if (rlGooglePayButton == null) {
                break missingId;
            }

            id = R.id.rlTaldaVelButton;
            RelativeLayout rlTaldaVelButton = ViewBindings.findChildViewById(rootView, id);
            if (rlTaldaVelButton == null) {
                break missingId;
            }

            id = R.id.rlSbpPayButton;
            RelativeLayout rlSbpPayButton = ViewBindings.findChildViewById(rootView, id);
            if (rlSbpPayButton == null) {
                break missingId;
            }

            id = R.id.taldaVelButton;
            View taldaVelButton = ViewBindings.findChildViewById(rootView, id);
            if (taldaVelButton == null) {
                break missingId;
            }
            // The nested bind runs only after taldaVelButton is found; a null here would already
            // have left the block.
            TaldavelButtonBinding binding_taldaVelButton = TaldavelButtonBinding.bind(taldaVelButton);

            id = R.id.taldaVelHint;
            ImageView taldaVelHint = ViewBindings.findChildViewById(rootView, id);
            if (taldaVelHint == null) {
                break missingId;
            }

            id = R.id.sbpPayButton;
            View sbpPayButton = ViewBindings.findChildViewById(rootView, id);
            if (sbpPayButton == null) {
                break missingId;
            }
            // Last of the four nested bindings. Every id checked after this point is a plain
            // ImageView, NestedScrollView or TextView.
            SbpPayButtonBinding binding_sbpPayButton = SbpPayButtonBinding.bind(sbpPayButton);

            id = R.id.sbpPayHint;
            ImageView sbpPayHint = ViewBindings.findChildViewById(rootView, id);
            if (sbpPayHint == null) {
                break missingId;
            }

            // Only the card-pay hint and the TaldaVel hint have a NestedScrollView here. The
            // Google Pay and SBP hints are bound as bare TextViews.
            id = R.id.scrollTextCardPayHint;
            NestedScrollView scrollTextCardPayHint = ViewBindings.findChildViewById(rootView, id);
            if (scrollTextCardPayHint == null) {
                break missingId;
            }

            id = R.id.scrollTextTaldaVelHint;
            NestedScrollView scrollTextTaldaVelHint = ViewBindings.findChildViewById(rootView, id);
            if (scrollTextTaldaVelHint == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.textViewCardPayHint;
            TextView textViewCardPayHint = ViewBindings.findChildViewById(rootView, id);
            if (textViewCardPayHint == null) {
                break missingId;
            }

            id = R.id.textViewGooglePayHint;
            TextView textViewGooglePayHint = ViewBindings.findChildViewById(rootView, id);
            if (textViewGooglePayHint == null) {
                break missingId;
            }

            id = R.id.textViewTaldaVelHint;
            TextView textViewTaldaVelHint = ViewBindings.findChildViewById(rootView, id);
            if (textViewTaldaVelHint == null) {
                break missingId;
            }

            id = R.id.textViewSbpPayHint;
            TextView textViewSbpPayHint = ViewBindings.findChildViewById(rootView, id);
            if (textViewSbpPayHint == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeed. The argument order must match the
            // constructor's parameter order exactly, because several neighbouring parameters share
            // a type and a swap would still compile.
            return new DialogAccuralBinding((LinearLayout) rootView, binding_btnCancel, cancelHint,
                    binding_cardPayButton, cardPayHint, emailField, binding_googlePayButton, googlePayHint,
                    infoLabel, linearLayoutPay, phoneField, rlCardPayButton, rlGooglePayButton, rlTaldaVelButton,
                    rlSbpPayButton, binding_taldaVelButton, taldaVelHint, binding_sbpPayButton, sbpPayHint,
                    scrollTextCardPayHint, scrollTextTaldaVelHint, text, textViewCardPayHint,
                    textViewGooglePayHint, textViewTaldaVelHint, textViewSbpPayHint);
        }
        // id is the last id assigned before the break. For example, if every view exists except
        // textViewSbpPayHint, the message names that id, because it is the final check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
