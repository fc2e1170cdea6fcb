/*
 * Holds the views of a list row that has a header text above an icon and a title, all inside a
 * RelativeLayout root. inflate builds the tree from listitem_todofaq_item and passes it to bind.
 * bind resolves the three children in a fixed order and throws as soon as one is absent, so a
 * returned binding always has every field set.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

@SuppressWarnings("unused")
public final class ListitemTodofaqItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView faqHeader;

    @NonNull
    public final ImageView faqIcon;

    @NonNull
    public final TextView faqTitle;

    private ListitemTodofaqItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView faqHeader,
            @NonNull ImageView faqIcon, @NonNull TextView faqTitle) {
        this.rootView = rootView;
        this.faqHeader = faqHeader;
        this.faqIcon = faqIcon;
        this.faqTitle = faqTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemTodofaqItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent, so the root gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemTodofaqItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout parameters here and attaching happens below, so a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.listitem_todofaq_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemTodofaqItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The order is faqHeader, faqIcon, faqTitle. In a layout that lacks both faqIcon and
        // faqTitle, id still holds faqIcon when the block is left, and that name is reported.
        missingId: {
            id = R.id.faqHeader;
            TextView faqHeader = ViewBindings.findChildViewById(rootView, id);
            if (faqHeader == null) {
                break missingId;
            }

            id = R.id.faqIcon;
            ImageView faqIcon = ViewBindings.findChildViewById(rootView, id);
            if (faqIcon == null) {
                break missingId;
            }

            id = R.id.faqTitle;
            TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
            if (faqTitle == null) {
                break missingId;
            }

            return new ListitemTodofaqItemBinding((RelativeLayout) rootView, faqHeader, faqIcon, faqTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws NullPointerException rather than returning null, which keeps its @NonNull
        // result contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
