/*
 * Binds a LinearLayout-rooted list-item layout that has no child views referenced by id, so the
 * binding carries only its root.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ru.alsano.app.R;

public final class ListitemEntryHidearchivedBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ListitemEntryHidearchivedBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ListitemEntryHidearchivedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListitemEntryHidearchivedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_entry_hidearchived, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike bindings that look up children, this one checks only rootView itself. A null root
     * gives a NullPointerException with the message "rootView", and a root that is not a
     * LinearLayout gives a ClassCastException from the cast.
     */
    public static ListitemEntryHidearchivedBinding bind(View rootView) {
        if (rootView != null) {
            return new ListitemEntryHidearchivedBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
