/*
 * Binds a RelativeLayout-rooted list-item layout with three TextViews: info, onlineAccess and
 * risk. The inflate overloads inflate R.layout.listitem_dms_choice_risk_item and pass the result
 * to bind, which resolves all three children before building the binding.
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

public final class ListitemDmsChoiceRiskItemBinding implements ViewBinding {
    public final TextView info;
    public final TextView onlineAccess;
    public final TextView risk;
    private final RelativeLayout rootView;

    private ListitemDmsChoiceRiskItemBinding(RelativeLayout rootView, TextView info, TextView onlineAccess, TextView risk) {
        this.rootView = rootView;
        this.info = info;
        this.onlineAccess = onlineAccess;
        this.risk = risk;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ListitemDmsChoiceRiskItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false and calling addView afterwards keeps the item root as the
     * value handed to bind. parent must be non-null whenever attachToParent is true.
     */
    public static ListitemDmsChoiceRiskItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_dms_choice_risk_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked in the order info, onlineAccess, risk, and each lookup runs only if the
     * one before it succeeded. For example, when info is present but onlineAccess is absent, risk
     * is never searched and the exception message names onlineAccess.
     */
    public static ListitemDmsChoiceRiskItemBinding bind(View rootView) {
        String missingId;
        TextView info = (TextView) ViewBindings.findChildViewById(rootView, R.id.info);
        if (info == null) {
            missingId = rootView.getResources().getResourceName(R.id.info);
        } else {
            TextView onlineAccess = (TextView) ViewBindings.findChildViewById(rootView, R.id.onlineAccess);
            if (onlineAccess != null) {
                TextView risk = (TextView) ViewBindings.findChildViewById(rootView, R.id.risk);
                if (risk != null) {
                    return new ListitemDmsChoiceRiskItemBinding((RelativeLayout) rootView, info, onlineAccess, risk);
                }
                missingId = rootView.getResources().getResourceName(R.id.risk);
            } else {
                missingId = rootView.getResources().getResourceName(R.id.onlineAccess);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
