/*
 * Binds the content_rate_rate layout: a LinearLayout root with a negative action typed as
 * TextView, a positive Button and a message TextView. The inflate overloads build the tree and
 * delegate to bind, which resolves bt_negative, bt_positive and text in that order and constructs
 * the holder only when all are present, else throws naming the first missing ID.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ContentRateRateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed TextView rather than Button, so only TextView members are available through this
     * field.
     */
    @NonNull
    public final TextView btNegative;

    @NonNull
    public final Button btPositive;

    @NonNull
    public final TextView text;

    private ContentRateRateBinding(@NonNull LinearLayout rootView, @NonNull TextView btNegative,
                                   @NonNull Button btPositive, @NonNull TextView text) {
        this.rootView = rootView;
        this.btNegative = btNegative;
        this.btPositive = btPositive;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentRateRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentRateRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater returns the layout root because attachment is off; addView then attaches it
        // when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.content_rate_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentRateRateBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before searching, so the message after the block names the
        // view whose search just failed.
        int id;
        missingId: {
            id = R.id.bt_negative;
            TextView btNegative = ViewBindings.findChildViewById(rootView, id);
            if (btNegative == null) {
                break missingId;
            }

            id = R.id.bt_positive;
            Button btPositive = ViewBindings.findChildViewById(rootView, id);
            if (btPositive == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // All three lookups succeeded here; the root cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new ContentRateRateBinding((LinearLayout) rootView, btNegative, btPositive, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
