/*
 * Binds the activity_todofaq_article layout to typed fields: both inflate overloads build the view
 * tree and pass its root to bind, which finds the toolbar and the frame container by ID and stores
 * them with the root in an immutable holder. Because every path ends in bind, a tree missing
 * either ID raises an exception rather than producing a partial binding.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ActivityTodofaqArticleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Toolbar appbar;

    @NonNull
    public final FrameLayout faqFragment;

    private ActivityTodofaqArticleBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
                                          @NonNull FrameLayout faqFragment) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.faqFragment = faqFragment;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTodofaqArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTodofaqArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent is given only so the root's layout params are resolved against it; attachment
        // happens separately and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_todofaq_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTodofaqArticleBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress, so after a break the error names the first
        // view that was not found, checked in the order appbar then faqFragment.
        int id;
        missingId: {
            id = R.id.appbar;
            Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.faqFragment;
            FrameLayout faqFragment = ViewBindings.findChildViewById(rootView, id);
            if (faqFragment == null) {
                break missingId;
            }

            return new ActivityTodofaqArticleBinding((RelativeLayout) rootView, appbar, faqFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
