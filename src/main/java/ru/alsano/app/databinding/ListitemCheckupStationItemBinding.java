/*
 * Binds a RelativeLayout-rooted list-item layout with two TextViews, address and name, kept as
 * public final fields for a caller to fill. Both inflate overloads inflate
 * R.layout.listitem_checkup_station_item and then call bind, which can also be used directly on a
 * view inflated elsewhere.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemCheckupStationItemBinding implements ViewBinding {
    public final TextView address;
    public final TextView name;
    private final RelativeLayout rootView;

    private ListitemCheckupStationItemBinding(RelativeLayout rootView, TextView address, TextView name) {
        this.rootView = rootView;
        this.address = address;
        this.name = name;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ListitemCheckupStationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListitemCheckupStationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false and done by hand below. That way the binding is built from the
        // inflated item root, not from the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.listitem_checkup_station_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up address before name, and never searches for name if address is absent. The
     * NullPointerException message carries the full resource name of whichever id failed first.
     */
    public static ListitemCheckupStationItemBinding bind(View rootView) {
        String missingId;
        TextView address = (TextView) ViewBindings.findChildViewById(rootView, R.id.address);
        if (address == null) {
            missingId = rootView.getResources().getResourceName(R.id.address);
        } else {
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
            if (name != null) {
                return new ListitemCheckupStationItemBinding((RelativeLayout) rootView, address, name);
            }
            missingId = rootView.getResources().getResourceName(R.id.name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
