/*
 * Wraps the card_pay_button layout; bind only checks and casts the root, since the layout exposes
 * no child views, and getRoot returns that RelativeLayout.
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

public final class CardPayButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private CardPayButtonBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardPayButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent; the caller must add the returned root to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardPayButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The inflater is told not to attach so it returns the layout root itself.
        View root = inflater.inflate(R.layout.card_pay_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardPayButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type makes this cast throw ClassCastException.
        return new CardPayButtonBinding((RelativeLayout) rootView);
    }
}
