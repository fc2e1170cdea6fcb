/*
 * Binds a RelativeLayout-rooted list-item layout holding an ImageView, carIcon, and a TextView,
 * text. Both inflate overloads inflate R.layout.listitem_evac_type_item and finish in bind.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemEvacTypeItemBinding implements ViewBinding {
    public final ImageView carIcon;
    public final TextView text;
    private final RelativeLayout rootView;

    private ListitemEvacTypeItemBinding(RelativeLayout rootView, ImageView carIcon, TextView text) {
        this.rootView = rootView;
        this.carIcon = carIcon;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ListitemEvacTypeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView is done here instead of by the inflater, so the item root, not the parent, reaches
     * bind. A null parent is allowed only with attachToParent false.
     */
    public static ListitemEvacTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_evac_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * carIcon is looked up first and text only if carIcon exists, so a layout missing both reports
     * carIcon. A view of the wrong type under either id fails at its cast with ClassCastException.
     */
    public static ListitemEvacTypeItemBinding bind(View rootView) {
        String missingId;
        ImageView carIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.carIcon);
        if (carIcon == null) {
            missingId = rootView.getResources().getResourceName(R.id.carIcon);
        } else {
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
            if (text != null) {
                return new ListitemEvacTypeItemBinding((RelativeLayout) rootView, carIcon, text);
            }
            missingId = rootView.getResources().getResourceName(R.id.text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
