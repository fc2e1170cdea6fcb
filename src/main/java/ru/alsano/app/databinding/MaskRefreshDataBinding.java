/*
 * Binds a layout made of a single FrameLayout that serves as the refresh mask. bind does no id
 * lookups at all. It rejects a null root, casts the root to FrameLayout, and stores the same view
 * as both root and refreshMask.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alsano.app.R;

@SuppressWarnings("unused")
public final class MaskRefreshDataBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout refreshMask;

    private MaskRefreshDataBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout refreshMask) {
        this.rootView = rootView;
        this.refreshMask = refreshMask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaskRefreshDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaskRefreshDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters here. When attachToParent is true it must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.mask_refresh_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaskRefreshDataBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast, because casting null always succeeds
        // in Java, and would then be stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Return view itself
        FrameLayout refreshMask = (FrameLayout) rootView;

        return new MaskRefreshDataBinding((FrameLayout) rootView, refreshMask);
    }
}
