/*
 * Binds the activity_todofaq layout, whose only required child is the toolbar: the inflate
 * overloads create the tree and delegate to bind, which looks up the toolbar by ID and wraps it
 * with the root.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ActivityTodofaqBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Toolbar appbar;

    private ActivityTodofaqBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar) {
        this.rootView = rootView;
        this.appbar = appbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTodofaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTodofaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attachment off and adding afterwards keeps parent-based layout params
        // while letting bind run on the layout root; a null parent with attachToParent true fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_todofaq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTodofaqBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appbar;
            Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivityTodofaqBinding((RelativeLayout) rootView, appbar);
        }
        // getResourceName turns the numeric ID into its resource name for the message, and runs
        // only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
