/*
 * Binds the component_banner_view layout, whose root is a CardView, to two text fields. The
 * inflate overloads create the tree and pass the root to bind, which resolves bannerBody then
 * bannerTitle by ID and throws on the first one absent.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ComponentBannerViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView bannerBody;

    @NonNull
    public final TextView bannerTitle;

    private ComponentBannerViewBinding(@NonNull CardView rootView, @NonNull TextView bannerBody,
                                       @NonNull TextView bannerTitle) {
        this.rootView = rootView;
        this.bannerBody = bannerBody;
        this.bannerTitle = bannerTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating unattached and adding afterwards means bind always receives the CardView root;
        // a null parent is only allowed while attachToParent is false.
        View root = inflater.inflate(R.layout.component_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentBannerViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, after a break, it still identifies the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.bannerBody;
            TextView bannerBody = ViewBindings.findChildViewById(rootView, id);
            if (bannerBody == null) {
                break missingId;
            }

            id = R.id.bannerTitle;
            TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitle == null) {
                break missingId;
            }

            // The CardView cast throws ClassCastException if the layout root is some other type.
            return new ComponentBannerViewBinding((CardView) rootView, bannerBody, bannerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying the resource name, never as a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
