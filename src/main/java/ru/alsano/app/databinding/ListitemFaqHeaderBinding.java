/*
 * Binds a RelativeLayout-rooted header row with an ImageView, icon, and a TextView, title.
 * Instances come only from bind, reached directly or through the inflate overloads, which inflate
 * R.layout.listitem_faq_header.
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

public final class ListitemFaqHeaderBinding implements ViewBinding {
    public final ImageView icon;
    public final TextView title;
    private final RelativeLayout rootView;

    private ListitemFaqHeaderBinding(RelativeLayout rootView, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and
     * nothing is attached.
     */
    public static ListitemFaqHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListitemFaqHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_faq_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * icon must be found before title is looked up. If either id is missing, the
     * NullPointerException message is the resource name of the first one not found. A root that is
     * not a RelativeLayout fails at the cast.
     */
    public static ListitemFaqHeaderBinding bind(View rootView) {
        String missingId;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) {
            missingId = rootView.getResources().getResourceName(R.id.icon);
        } else {
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                return new ListitemFaqHeaderBinding((RelativeLayout) rootView, icon, title);
            }
            missingId = rootView.getResources().getResourceName(R.id.title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
