/*
 * Binds the circumstance_item layout, a LinearLayout root with a card, an inner linear layout, a
 * text view and a delete image view found by ID. Both inflate overloads build the tree from the
 * layout and hand its root to bind, which checks each ID in turn and builds the immutable holder
 * only when all four are present; otherwise it throws, naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class CircumstanceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvItem;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvItem;

    @NonNull
    public final ImageView vDelete;

    private CircumstanceItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvItem,
                                    @NonNull LinearLayout llItem, @NonNull TextView tvItem,
                                    @NonNull ImageView vDelete) {
        this.rootView = rootView;
        this.cvItem = cvItem;
        this.llItem = llItem;
        this.tvItem = tvItem;
        this.vDelete = vDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircumstanceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircumstanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.circumstance_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircumstanceItemBinding bind(@NonNull View rootView) {
        // Order of checks is cv_item, ll_item, tv_item, v_delete; id keeps the last one tried, so
        // a break reports the earliest missing view.
        int id;
        missingId: {
            id = R.id.cv_item;
            CardView cvItem = ViewBindings.findChildViewById(rootView, id);
            if (cvItem == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.tv_item;
            TextView tvItem = ViewBindings.findChildViewById(rootView, id);
            if (tvItem == null) {
                break missingId;
            }

            id = R.id.v_delete;
            ImageView vDelete = ViewBindings.findChildViewById(rootView, id);
            if (vDelete == null) {
                break missingId;
            }

            // Only reached when all four lookups returned non-null views, so no field of the
            // holder is null.
            return new CircumstanceItemBinding((LinearLayout) rootView, cvItem, llItem, tvItem, vDelete);
        }
        // getResourceName resolves the numeric ID to its resource name for the message; it is
        // called only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
