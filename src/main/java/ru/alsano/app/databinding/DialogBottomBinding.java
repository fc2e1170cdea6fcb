/*
 * Binds the dialog_bottom layout, whose root is a ConstraintLayout, to a button, an image and two
 * text views found by id. inflate creates the tree and passes it to bind. bind checks each id in
 * turn, then either builds the immutable binding or throws for the first id it cannot find.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alsano.app.R;

public final class DialogBottomBinding implements ViewBinding {
    /**
     * Root of the layout. getRoot returns it with the ConstraintLayout type rather than plain
     * View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.btn_next. The snake_case ids become camelCase field names, for example
     * tv_body_two becomes tvBodyTwo.
     */
    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final ImageView ivDialog;

    @NonNull
    public final TextView tvBodyTwo;

    @NonNull
    public final TextView tvHead;

    private DialogBottomBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext,
            @NonNull ImageView ivDialog, @NonNull TextView tvBodyTwo, @NonNull TextView tvHead) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivDialog = ivDialog;
        this.tvBodyTwo = tvBodyTwo;
        this.tvHead = tvHead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching: the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated against parent but not attached, so bind always receives the layout
        // root. Attaching only when asked needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_next;
            // The lookup searches below rootView. A view that exists but is not a MaterialButton
            // fails the assignment's cast instead of returning null.
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.iv_dialog;
            ImageView ivDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivDialog == null) {
                break missingId;
            }

            id = R.id.tv_body_two;
            TextView tvBodyTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvBodyTwo == null) {
                break missingId;
            }

            id = R.id.tv_head;
            TextView tvHead = ViewBindings.findChildViewById(rootView, id);
            if (tvHead == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. It runs only after all
            // four children have been found.
            return new DialogBottomBinding((ConstraintLayout) rootView, btnNext, ivDialog, tvBodyTwo, tvHead);
        }
        // If tv_body_two is missing, for example, the block is left with id = R.id.tv_body_two,
        // and tv_head is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
