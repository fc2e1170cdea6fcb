/*
 * Binds the dialog_email_policy layout, a LinearLayout holding an email MaterialEditText and a
 * Switch. inflate creates the tree and passes it straight to bind. bind finds the two children by
 * id and builds the binding, or throws a NullPointerException naming the first id that is absent.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;

public final class DialogEmailPolicyBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed as LinearLayout, so bind's cast fails for any other root
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialEditText emailField;

    /**
     * A framework android.widget.Switch. The view with id linkEmailSwitch must be that class or a
     * subclass, or the cast on lookup fails.
     */
    @NonNull
    public final Switch linkEmailSwitch;

    private DialogEmailPolicyBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText emailField,
            @NonNull Switch linkEmailSwitch) {
        this.rootView = rootView;
        this.emailField = emailField;
        this.linkEmailSwitch = linkEmailSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEmailPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root detached from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEmailPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the root is added to it
        // with addView after inflating.
        View root = inflater.inflate(R.layout.dialog_email_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEmailPolicyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.emailField;
            // Checked first, so a tree missing both views reports emailField.
            MaterialEditText emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            id = R.id.linkEmailSwitch;
            Switch linkEmailSwitch = ViewBindings.findChildViewById(rootView, id);
            if (linkEmailSwitch == null) {
                break missingId;
            }

            return new DialogEmailPolicyBinding((LinearLayout) rootView, emailField, linkEmailSwitch);
        }
        // getResourceName gives a package:id/name string for the failing id, and that string is
        // appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
