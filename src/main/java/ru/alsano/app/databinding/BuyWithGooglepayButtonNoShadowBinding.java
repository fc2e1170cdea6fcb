/*
 * Wraps the buy_with_googlepay_button_no_shadow layout; no children are bound, so the holder keeps
 * only the root RelativeLayout returned by getRoot.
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

public final class BuyWithGooglepayButtonNoShadowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private BuyWithGooglepayButtonNoShadowBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BuyWithGooglepayButtonNoShadowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving the root unattached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BuyWithGooglepayButtonNoShadowBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the inflater build the root's layout params
        // from the parent's type.
        View root = inflater.inflate(R.layout.buy_with_googlepay_button_no_shadow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BuyWithGooglepayButtonNoShadowBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException carrying the message rootView,
        // before the cast could run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        return new BuyWithGooglepayButtonNoShadowBinding((RelativeLayout) rootView);
    }
}
