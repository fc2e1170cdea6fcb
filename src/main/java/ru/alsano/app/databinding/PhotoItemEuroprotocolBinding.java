/*
 * Holds a photo tile whose CardView root contains the photo, an add icon and a delete icon.
 * inflate creates it from photo_item_europrotocol and calls bind. bind first casts the root to
 * serve as cvPhoto, then resolves the three image children and reports the first missing id by
 * name. The root and cvPhoto fields are the same CardView.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

@SuppressWarnings("unused")
public final class PhotoItemEuroprotocolBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * This is the same view as the root, and no child lookup is done for it.
     */
    @NonNull
    public final CardView cvPhoto;

    @NonNull
    public final ImageView ivAddPhoto;

    @NonNull
    public final ImageView ivDeletePhoto;

    @NonNull
    public final ImageView ivPhoto;

    private PhotoItemEuroprotocolBinding(@NonNull CardView rootView, @NonNull CardView cvPhoto,
            @NonNull ImageView ivAddPhoto, @NonNull ImageView ivDeletePhoto, @NonNull ImageView ivPhoto) {
        this.rootView = rootView;
        this.cvPhoto = cvPhoto;
        this.ivAddPhoto = ivAddPhoto;
        this.ivDeletePhoto = ivDeletePhoto;
        this.ivPhoto = ivPhoto;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoItemEuroprotocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoItemEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only, and addView below attaches when asked.
        // attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.photo_item_europrotocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoItemEuroprotocolBinding bind(@NonNull View rootView) {
        // Return view itself
        CardView cvPhoto = (CardView) rootView;

        // Leaves the block with the id of the first missing child view.
        int id;
        // The cast above runs first, so a root that is not a CardView throws ClassCastException
        // before any id is checked. After that, iv_add_photo, iv_delete_photo and iv_photo are
        // tried in that order.
        missingId: {
            id = R.id.iv_add_photo;
            ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivAddPhoto == null) {
                break missingId;
            }

            id = R.id.iv_delete_photo;
            ImageView ivDeletePhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivDeletePhoto == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            return new PhotoItemEuroprotocolBinding((CardView) rootView, cvPhoto, ivAddPhoto, ivDeletePhoto, ivPhoto);
        }
        // When iv_photo is the absent child, the name takes the form package:id/iv_photo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
