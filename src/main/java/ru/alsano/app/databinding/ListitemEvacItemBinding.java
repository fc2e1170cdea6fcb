/*
 * Binds a LinearLayout-rooted list-item layout with seven TextViews and two LinearLayout
 * containers, addressFromBlock and addressToBlock, each exposed as a public final field. Either
 * inflate overload ends in bind, which resolves every child by id before the private constructor
 * is reached. Every child field of a built binding is therefore non-null. Callers that already
 * have an inflated row can call bind directly.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemEvacItemBinding implements ViewBinding {
    public final TextView addressFrom;
    public final LinearLayout addressFromBlock;
    public final TextView addressTo;
    public final LinearLayout addressToBlock;
    public final TextView car;
    public final TextView comment;
    public final TextView dateTime;
    public final TextView evacType;
    public final TextView status;
    private final LinearLayout rootView;

    /**
     * The constructor is private, so instances come only from bind or the inflate overloads. The
     * argument order matches the field list and must match the call in bind.
     */
    private ListitemEvacItemBinding(LinearLayout rootView, TextView addressFrom, LinearLayout addressFromBlock, TextView addressTo, LinearLayout addressToBlock, TextView car, TextView comment, TextView dateTime, TextView evacType, TextView status) {
        this.rootView = rootView;
        this.addressFrom = addressFrom;
        this.addressFromBlock = addressFromBlock;
        this.addressTo = addressTo;
        this.addressToBlock = addressToBlock;
        this.car = car;
        this.comment = comment;
        this.dateTime = dateTime;
        this.evacType = evacType;
        this.status = status;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ListitemEvacItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and attaches afterwards, so bind receives the row
     * root rather than the parent. When attachToParent is true, the parent must not be null.
     */
    public static ListitemEvacItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_evac_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if every earlier one succeeded, in the order addressFrom,
     * addressFromBlock, addressTo, addressToBlock, car, comment, dateTime, evacType, status. The
     * first missing id is recorded in missingId and the rest are skipped. For example, a layout
     * lacking both car and status throws with the name of car, because status is never searched.
     */
    public static ListitemEvacItemBinding bind(View rootView) {
        String missingId;
        TextView addressFrom = (TextView) ViewBindings.findChildViewById(rootView, R.id.addressFrom);
        if (addressFrom == null) {
            missingId = rootView.getResources().getResourceName(R.id.addressFrom);
        } else {
            // The two block containers are looked up as LinearLayout. If the view under one of
            // those ids has another type, the cast throws ClassCastException instead of the
            // missing-view NullPointerException.
            LinearLayout addressFromBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.addressFromBlock);
            if (addressFromBlock == null) {
                missingId = rootView.getResources().getResourceName(R.id.addressFromBlock);
            } else {
                TextView addressTo = (TextView) ViewBindings.findChildViewById(rootView, R.id.addressTo);
                if (addressTo == null) {
                    missingId = rootView.getResources().getResourceName(R.id.addressTo);
                } else {
                    LinearLayout addressToBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.addressToBlock);
                    if (addressToBlock == null) {
                        missingId = rootView.getResources().getResourceName(R.id.addressToBlock);
                    } else {
                        TextView car = (TextView) ViewBindings.findChildViewById(rootView, R.id.car);
                        if (car == null) {
                            missingId = rootView.getResources().getResourceName(R.id.car);
                        } else {
                            TextView comment = (TextView) ViewBindings.findChildViewById(rootView, R.id.comment);
                            if (comment == null) {
                                missingId = rootView.getResources().getResourceName(R.id.comment);
                            } else {
                                TextView dateTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.dateTime);
                                if (dateTime == null) {
                                    missingId = rootView.getResources().getResourceName(R.id.dateTime);
                                } else {
                                    TextView evacType = (TextView) ViewBindings.findChildViewById(rootView, R.id.evacType);
                                    if (evacType == null) {
                                        missingId = rootView.getResources().getResourceName(R.id.evacType);
                                    } else {
                                        TextView status = (TextView) ViewBindings.findChildViewById(rootView, R.id.status);
                                        if (status != null) {
                                            return new ListitemEvacItemBinding((LinearLayout) rootView, addressFrom, addressFromBlock, addressTo, addressToBlock, car, comment, dateTime, evacType, status);
                                        }
                                        missingId = rootView.getResources().getResourceName(R.id.status);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed, so missingId is always assigned here.
        // getResourceName supplies the id's full name, made of its package, type and entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
