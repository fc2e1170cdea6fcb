/*
 * Binds the checkable_item layout, whose LinearLayout root contains a check box, a card, a linear
 * layout and a text view found by ID. The inflate overloads create the tree from the layout and
 * delegate to bind, which resolves the four children in a fixed order and constructs the holder
 * only when all are found. A missing child ends the lookup at once and throws a
 * NullPointerException naming that ID.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbItem;

    @NonNull
    public final CardView cvItem;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvItem;

    private CheckableItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbItem, @NonNull CardView cvItem,
                                 @NonNull LinearLayout llItem, @NonNull TextView tvItem) {
        this.rootView = rootView;
        this.cbItem = cbItem;
        this.cvItem = cvItem;
        this.llItem = llItem;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The inflater is told not to attach so it returns the layout root, which bind expects;
        // the root is then added to the parent only when asked, and the parent must be non-null
        // then.
        View root = inflater.inflate(R.layout.checkable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        // Lookups run cb_item, cv_item, ll_item, tv_item; if, say, cv_item and tv_item are both
        // missing, id is cv_item at the break and the message names only it.
        int id;
        missingId: {
            id = R.id.cb_item;
            CheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
            if (cbItem == null) {
                break missingId;
            }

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

            return new CheckableItemBinding((LinearLayout) rootView, cbItem, cvItem, llItem, tvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
