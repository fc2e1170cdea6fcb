/*
 * Wraps the item_traveler layout, a RelativeLayout holding birthday, name and passport text views,
 * in an object with one final field per view. inflate builds the tree and optionally attaches it,
 * and bind checks that each of the three children exists. getRoot returns the top view for use as
 * the item's view.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ItemTravelerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView birthday;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView passport;

    private ItemTravelerBinding(@NonNull RelativeLayout rootView, @NonNull TextView birthday,
            @NonNull TextView name, @NonNull TextView passport) {
        this.rootView = rootView;
        this.birthday = birthday;
        this.name = name;
        this.passport = passport;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTravelerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTravelerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and attached separately. This way the call
        // returns the layout's own root for bind, not the parent.
        View root = inflater.inflate(R.layout.item_traveler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTravelerBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one leaves the block and is reported.
        int id;
        missingId: {
            id = R.id.birthday;
            TextView birthday = ViewBindings.findChildViewById(rootView, id);
            if (birthday == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // passport is checked last, so its id is reported only when birthday and name were
            // both found.
            id = R.id.passport;
            TextView passport = ViewBindings.findChildViewById(rootView, id);
            if (passport == null) {
                break missingId;
            }

            // Reached only when birthday, name and passport were all found; the cast requires the
            // root to be a RelativeLayout.
            return new ItemTravelerBinding((RelativeLayout) rootView, birthday, name, passport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
