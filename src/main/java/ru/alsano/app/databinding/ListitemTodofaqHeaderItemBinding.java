/*
 * Wraps one header row whose RelativeLayout root holds an icon and a title. Both inflate methods
 * build the view tree and hand it to bind. bind finds each required child by id and only then
 * builds the holder, whose final fields callers read directly instead of looking views up again.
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
public final class ListitemTodofaqHeaderItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView faqIcon;

    @NonNull
    public final TextView faqTitle;

    private ListitemTodofaqHeaderItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView faqIcon,
            @NonNull TextView faqTitle) {
        this.rootView = rootView;
        this.faqIcon = faqIcon;
        this.faqTitle = faqTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemTodofaqHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemTodofaqHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater use the parent's layout
        // parameters without attaching the view. Attaching is done by addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.listitem_todofaq_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemTodofaqHeaderItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The lookups run in field order, so if both children are missing the error names faqIcon.
        missingId: {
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

            // This cast throws ClassCastException when the root is not a RelativeLayout.
            return new ListitemTodofaqHeaderItemBinding((RelativeLayout) rootView, faqIcon, faqTitle);
        }
        // getResourceName turns the numeric id into a readable name of the form
        // package:id/faqTitle for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
