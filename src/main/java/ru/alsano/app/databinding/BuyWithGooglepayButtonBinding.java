/*
 * Wraps the buy_with_googlepay_button layout, whose root is a RelativeLayout with no child views
 * exposed as fields, so the binding holds only the root.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alsano.app.R;

public final class BuyWithGooglepayButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private BuyWithGooglepayButtonBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BuyWithGooglepayButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BuyWithGooglepayButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The root is inflated detached and added to the parent only on request, so bind gets the
        // layout root rather than the parent; a non-null parent is needed in that case.
        View root = inflater.inflate(R.layout.buy_with_googlepay_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BuyWithGooglepayButtonBinding bind(@NonNull View rootView) {
        // With no child IDs there is no lookup to fail, so this explicit check is the only
        // validation before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BuyWithGooglepayButtonBinding((RelativeLayout) rootView);
    }
}
