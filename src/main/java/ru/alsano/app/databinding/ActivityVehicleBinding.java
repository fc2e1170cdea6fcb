/*
 * Binds the activity_vehicle layout to a toolbar field and a frame container field. The inflate
 * overloads build the view tree from that layout and hand its root to bind, which resolves both
 * children by ID and constructs the holder only when each is present; otherwise it throws, naming
 * the missing ID.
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

public final class ActivityVehicleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Toolbar appbar;

    @NonNull
    public final FrameLayout autoFragment;

    private ActivityVehicleBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
                                   @NonNull FrameLayout autoFragment) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.autoFragment = autoFragment;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attachment is handled here rather than by the inflater so bind receives the layout's own
        // root view, never the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.activity_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVehicleBinding bind(@NonNull View rootView) {
        // Labeled block: each failed lookup breaks out with id still set to the ID just searched,
        // which the code after the block turns into the error message.
        int id;
        missingId: {
            id = R.id.appbar;
            Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.autoFragment;
            FrameLayout autoFragment = ViewBindings.findChildViewById(rootView, id);
            if (autoFragment == null) {
                break missingId;
            }

            // Reached only after both lookups succeed, so neither child field is ever null.
            return new ActivityVehicleBinding((RelativeLayout) rootView, appbar, autoFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
