/*
 * Binds the empty-state layout, a ConstraintLayout holding an image and a text. inflate creates it
 * from mask_empty_data and calls bind. bind treats the root itself as emptyData, then looks up the
 * image and text children and fails with the missing id's name if either is absent.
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

import ru.alsano.app.R;

@SuppressWarnings("unused")
public final class MaskEmptyDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object that getRoot returns, because bind assigns the root view to both
     * fields.
     */
    @NonNull
    public final ConstraintLayout emptyData;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyText;

    private MaskEmptyDataBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout emptyData,
            @NonNull ImageView emptyImage, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.emptyData = emptyData;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaskEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaskEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mask_empty_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaskEmptyDataBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The cast to ConstraintLayout runs inside the block but before any lookup. A root of
        // another type therefore throws ClassCastException, not the missing-view error.
        missingId: {
            // Return view itself
            ConstraintLayout emptyData = (ConstraintLayout) rootView;

            // The ids here are empty_image and empty_text, while the fields use camel case. A
            // layout lacking empty_image reports that id, and empty_text is never checked.
            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field, and both casts succeed or
            // fail together.
            return new MaskEmptyDataBinding((ConstraintLayout) rootView, emptyData, emptyImage, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
