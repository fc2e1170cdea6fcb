/*
 * Wraps the cancel_pay_button layout by keeping its RelativeLayout root, which getRoot returns;
 * the layout has no child views bound as fields.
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

public final class CancelPayButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private CancelPayButtonBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancelPayButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancelPayButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attachment is done by addView after inflation so the returned binding wraps the inflated
        // root, not the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.cancel_pay_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancelPayButtonBinding bind(@NonNull View rootView) {
        // Explicit null check, since bind is public and may be called with an already inflated
        // view, not only from inflate.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CancelPayButtonBinding((RelativeLayout) rootView);
    }
}
