/*
 * Binds a layout whose LinearLayout root holds one ImageView with id image. inflate creates the
 * tree from qr_code_view and calls bind, which requires that child and stores it alongside the
 * root.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

@SuppressWarnings("all")
public final class QrCodeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    private QrCodeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view gets no layout parameters from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrCodeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves layout parameters, and addView below does the attaching. A
        // non-null parent is therefore needed when attachToParent is true.
        View root = inflater.inflate(R.layout.qr_code_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrCodeViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // If image is missing, id still holds its value, so the message names it.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // This cast fails with ClassCastException if the root is not a LinearLayout.
            return new QrCodeViewBinding((LinearLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
