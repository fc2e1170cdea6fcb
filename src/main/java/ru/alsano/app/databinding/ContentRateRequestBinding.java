/*
 * Binds the content_rate_request layout to the same three child fields as the rate content
 * binding: a TextView negative action, a Button positive action and a message TextView, plus the
 * LinearLayout root. Both inflate overloads inflate that layout and pass the root to bind, which
 * looks the views up by ID and throws on the first one missing rather than returning a partial
 * holder.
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

public final class ContentRateRequestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btNegative;

    @NonNull
    public final Button btPositive;

    @NonNull
    public final TextView text;

    private ContentRateRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView btNegative,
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
    public static ContentRateRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is detached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentRateRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing the parent with attachment off lets layout params resolve while keeping the
        // return value the layout root for bind.
        View root = inflater.inflate(R.layout.content_rate_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentRateRequestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Check order is bt_negative, bt_positive, text; the first null stops the block with
            // id still holding that view's ID.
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

            return new ContentRateRequestBinding((LinearLayout) rootView, btNegative, btPositive, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException whose message ends with the resource name from
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
