/*
 * Binds the listitem_analyzes_item layout, which holds a download text view, date and full-name
 * texts and an icon under a RelativeLayout. The constructor is private, so an instance comes only
 * from inflate or bind. inflate creates the views and then calls bind, and bind finds each child
 * by id and throws when one is absent.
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

public final class ListitemAnalyzesItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnDownload;

    @NonNull
    public final TextView dateTime;

    @NonNull
    public final TextView fullName;

    @NonNull
    public final ImageView icon;

    private ListitemAnalyzesItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnDownload, @NonNull TextView dateTime, @NonNull TextView fullName,
            @NonNull ImageView icon) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.dateTime = dateTime;
        this.fullName = fullName;
        this.icon = icon;
    }

    /**
     * Returns the same RelativeLayout that bind cast from its argument.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemAnalyzesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemAnalyzesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_analyzes_item, parent, false);
        if (attachToParent) {
            // Adds the root to parent only after inflation; the layout params were already taken
            // from parent during inflate.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemAnalyzesItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one leaves the block and is reported.
        int id;
        missingId: {
            // Each lookup searches rootView's descendants by id. A null result sends control to
            // the throw after the block, with id still holding this view's id.
            id = R.id.btnDownload;
            TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.dateTime;
            TextView dateTime = ViewBindings.findChildViewById(rootView, id);
            if (dateTime == null) {
                break missingId;
            }

            id = R.id.fullName;
            TextView fullName = ViewBindings.findChildViewById(rootView, id);
            if (fullName == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // All four views are non-null here, matching the NonNull field annotations.
            return new ListitemAnalyzesItemBinding((RelativeLayout) rootView, btnDownload, dateTime,
                    fullName, icon);
        }
        // For example, a layout without icon passes the first three checks, breaks on icon, and
        // the thrown message names icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
