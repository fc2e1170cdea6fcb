/*
 * Binds a list-item layout whose root is a RelativeLayout holding an ImageView and a TextView, and
 * exposes both as public final fields. Callers get an instance by calling either inflate overload,
 * which ends in bind, or by passing an already inflated view straight to bind. bind resolves both
 * children and fails fast if either id is absent.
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

public final class ListitemCheckupStationHeaderItemBinding implements ViewBinding {
    public final ImageView faqIcon;
    public final TextView faqTitle;
    private final RelativeLayout rootView;

    private ListitemCheckupStationHeaderItemBinding(RelativeLayout rootView, ImageView faqIcon, TextView faqTitle) {
        this.rootView = rootView;
        this.faqIcon = faqIcon;
        this.faqTitle = faqTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ListitemCheckupStationHeaderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so a non-null parent only supplies layout
     * parameters, and attaching is done here with addView. parent must be non-null when
     * attachToParent is true, or addView throws.
     */
    public static ListitemCheckupStationHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_checkup_station_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListitemCheckupStationHeaderItemBinding bind(View rootView) {
        String missingId;
        // Children are resolved in the order faqIcon, then faqTitle, and the first one not found
        // sets the exception message. A layout missing both therefore reports only faqIcon.
        ImageView faqIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.faqIcon);
        if (faqIcon == null) {
            missingId = rootView.getResources().getResourceName(R.id.faqIcon);
        } else {
            TextView faqTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.faqTitle);
            if (faqTitle != null) {
                return new ListitemCheckupStationHeaderItemBinding((RelativeLayout) rootView, faqIcon, faqTitle);
            }
            missingId = rootView.getResources().getResourceName(R.id.faqTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
