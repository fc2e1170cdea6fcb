/*
 * Binds the listitem_bonusdms_item layout: an icon plus service and status text views inside a
 * RelativeLayout root. inflate creates the view tree and passes it to bind. bind looks up the
 * three children and either returns a binding holding all of them or throws with the missing id's
 * name.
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

public final class ListitemBonusdmsItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView service;

    @NonNull
    public final TextView statusName;

    /**
     * Private, so a binding exists only after bind has found all three views.
     */
    private ListitemBonusdmsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
            @NonNull TextView service, @NonNull TextView statusName) {
        this.rootView = rootView;
        this.icon = icon;
        this.service = service;
        this.statusName = statusName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemBonusdmsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemBonusdmsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; the flag below decides. Passing true with a
        // null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.listitem_bonusdms_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemBonusdmsItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one leaves the block and is reported.
        int id;
        missingId: {
            // The icon lookup runs first, so a layout lacking both icon and statusName is reported
            // as missing icon.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.service;
            TextView service = ViewBindings.findChildViewById(rootView, id);
            if (service == null) {
                break missingId;
            }

            id = R.id.statusName;
            TextView statusName = ViewBindings.findChildViewById(rootView, id);
            if (statusName == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ListitemBonusdmsItemBinding((RelativeLayout) rootView, icon, service,
                    statusName);
        }
        // getResourceName yields the package-qualified name, for example ending in id/service when
        // service is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
