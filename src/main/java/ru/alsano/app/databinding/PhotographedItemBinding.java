/*
 * Binds a photographed-item row under a LinearLayout root. The row holds a ConstraintLayout, a
 * CardView, add and delete icons, a second delete icon, the photo and a caption. inflate builds
 * the tree from photographed_item and forwards it to bind. bind resolves seven children by id in a
 * fixed order and throws with the name of the first missing one. Only when all are found is the
 * binding built, with every field final and non-null, and here cvPhoto is a separate view from the
 * root.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

@SuppressWarnings("unused")
public final class PhotographedItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clPhoto;

    /**
     * This is found by a lookup under the root, so it is a distinct view from getRoot().
     */
    @NonNull
    public final CardView cvPhoto;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivDeleteDetail;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final TextView tvPhoto;

    private PhotographedItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clPhoto,
            @NonNull CardView cvPhoto, @NonNull ImageView ivAdd, @NonNull ImageView ivDelete,
            @NonNull ImageView ivDeleteDetail, @NonNull ImageView ivPhoto, @NonNull TextView tvPhoto) {
        this.rootView = rootView;
        this.clPhoto = clPhoto;
        this.cvPhoto = cvPhoto;
        this.ivAdd = ivAdd;
        this.ivDelete = ivDelete;
        this.ivDeleteDetail = ivDeleteDetail;
        this.ivPhoto = ivPhoto;
        this.tvPhoto = tvPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotographedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotographedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated view itself is returned, and the parent only
        // shapes its layout parameters.
        View root = inflater.inflate(R.layout.photographed_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotographedItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The order is cl_photo, cv_photo, iv_add, iv_delete, iv_delete_detail, iv_photo,
        // tv_photo. For example, if only iv_delete_detail and tv_photo are missing, five lookups
        // run and iv_delete_detail is reported.
        missingId: {
            id = R.id.cl_photo;
            ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
            if (clPhoto == null) {
                break missingId;
            }

            id = R.id.cv_photo;
            CardView cvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (cvPhoto == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_delete_detail;
            ImageView ivDeleteDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteDetail == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_photo;
            TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoto == null) {
                break missingId;
            }

            // The LinearLayout cast happens after all lookups, so a wrong root type shows up as
            // ClassCastException only once every child exists.
            return new PhotographedItemBinding((LinearLayout) rootView, clPhoto, cvPhoto, ivAdd, ivDelete,
                    ivDeleteDetail, ivPhoto, tvPhoto);
        }
        // getResourceName yields the readable id name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
