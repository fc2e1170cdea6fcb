/*
 * Binds the dialog_fragment_warning layout: two MaterialButtons and a warning text inside a root
 * LinearLayout. inflate creates the tree and passes it to bind. bind resolves the ids in a fixed
 * order and either builds the immutable binding or throws a NullPointerException naming the first
 * id that is absent.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alsano.app.R;

public final class DialogFragmentWarningBinding implements ViewBinding {
    /**
     * Root of the tree. It is private and returned as a LinearLayout by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.btn_no. This binding holds the button but wires no click handling.
     */
    @NonNull
    public final MaterialButton btnNo;

    @NonNull
    public final MaterialButton btnOk;

    @NonNull
    public final TextView tvWarning;

    private DialogFragmentWarningBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnNo,
            @NonNull MaterialButton btnOk, @NonNull TextView tvWarning) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnOk = btnOk;
        this.tvWarning = tvWarning;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without being attached, then added only on request.
        // A true attachToParent with a null parent would call addView on null.
        View root = inflater.inflate(R.layout.dialog_fragment_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentWarningBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_no;
            // Checked first. A tree that lacks both buttons reports btn_no.
            MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.tv_warning;
            TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvWarning == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. It only runs after all three views have been
            // found.
            return new DialogFragmentWarningBinding((LinearLayout) rootView, btnNo, btnOk, tvWarning);
        }
        // id holds whichever id failed, and getResourceName turns it into a readable
        // package:id/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
