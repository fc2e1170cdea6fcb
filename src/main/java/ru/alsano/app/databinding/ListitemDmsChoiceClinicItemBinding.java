/*
 * Binds a RelativeLayout-rooted list-item layout holding a single TextView, clinic. Both inflate
 * overloads end in bind, which also works on a view inflated elsewhere.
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

public final class ListitemDmsChoiceClinicItemBinding implements ViewBinding {
    public final TextView clinic;
    private final RelativeLayout rootView;

    private ListitemDmsChoiceClinicItemBinding(RelativeLayout rootView, TextView clinic) {
        this.rootView = rootView;
        this.clinic = clinic;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ListitemDmsChoiceClinicItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListitemDmsChoiceClinicItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_dms_choice_clinic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one required child, a single lookup decides the outcome. A found clinic yields the
     * binding, and otherwise a NullPointerException names the clinic resource id. The root is cast
     * to RelativeLayout, so a root of another type fails with ClassCastException before the
     * constructor runs.
     */
    public static ListitemDmsChoiceClinicItemBinding bind(View rootView) {
        TextView clinic = (TextView) ViewBindings.findChildViewById(rootView, R.id.clinic);
        if (clinic != null) {
            return new ListitemDmsChoiceClinicItemBinding((RelativeLayout) rootView, clinic);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.clinic)));
    }
}
