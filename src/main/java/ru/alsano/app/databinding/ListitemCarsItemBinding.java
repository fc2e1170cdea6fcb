/*
 * Provides typed fields for the listitem_cars_item layout: a car icon plus model, regNumber and
 * vin text views under a RelativeLayout. Instances come from inflate, which builds the tree and
 * calls bind, or from bind directly for a view inflated elsewhere. bind fails fast when any of the
 * four children is absent.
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

public final class ListitemCarsItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up through ViewBindings as an ImageView; a view of another class with this id throws
     * ClassCastException during bind.
     */
    @NonNull
    public final ImageView carIcon;

    @NonNull
    public final TextView model;

    @NonNull
    public final TextView regNumber;

    @NonNull
    public final TextView vin;

    private ListitemCarsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView carIcon,
            @NonNull TextView model, @NonNull TextView regNumber, @NonNull TextView vin) {
        this.rootView = rootView;
        this.carIcon = carIcon;
        this.model = model;
        this.regNumber = regNumber;
        this.vin = vin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemCarsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemCarsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_cars_item, parent, false);
        // Attaching after inflation, not through the inflater, keeps root as the layout's top view
        // for bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemCarsItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one leaves the block and is reported.
        int id;
        missingId: {
            id = R.id.carIcon;
            ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
            if (carIcon == null) {
                break missingId;
            }

            id = R.id.model;
            TextView model = ViewBindings.findChildViewById(rootView, id);
            if (model == null) {
                break missingId;
            }

            id = R.id.regNumber;
            TextView regNumber = ViewBindings.findChildViewById(rootView, id);
            if (regNumber == null) {
                break missingId;
            }

            // vin is the last check, so reaching the constructor below means carIcon, model,
            // regNumber and vin were all found.
            id = R.id.vin;
            TextView vin = ViewBindings.findChildViewById(rootView, id);
            if (vin == null) {
                break missingId;
            }

            return new ListitemCarsItemBinding((RelativeLayout) rootView, carIcon, model, regNumber,
                    vin);
        }
        // id holds whichever lookup failed, for example R.id.regNumber when only that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
