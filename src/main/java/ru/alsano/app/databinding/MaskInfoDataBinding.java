/*
 * Binds a layout whose only view is a TextView root. bind needs no child lookups: it checks for
 * null, casts the root, and stores it as both the root and infoData, so the two fields always
 * point to one view.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alsano.app.R;

@SuppressWarnings("unused")
public final class MaskInfoDataBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView infoData;

    private MaskInfoDataBinding(@NonNull TextView rootView, @NonNull TextView infoData) {
        this.rootView = rootView;
        this.infoData = infoData;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MaskInfoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaskInfoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mask_info_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaskInfoDataBinding bind(@NonNull View rootView) {
        // This explicit check is needed because bind has no missing-id block. A null root fails
        // here with the message rootView, before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Return view itself
        TextView infoData = (TextView) rootView;

        // A root that is not a TextView has already thrown ClassCastException at the cast above.
        return new MaskInfoDataBinding((TextView) rootView, infoData);
    }
}
