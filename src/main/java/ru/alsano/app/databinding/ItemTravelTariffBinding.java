/*
 * Binds the item_travel_tariff layout, which has a FrameLayout root, to fields for two arrow
 * images, the name and price texts and a price container. inflate creates the views, optionally
 * adds them to a parent, then delegates to bind. bind resolves six children in declaration order
 * and either returns a binding with every field filled or throws, so callers never see a null
 * field.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ItemTravelTariffBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView arrowBottom;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView priceBase;

    @NonNull
    public final LinearLayout priceLayout;

    /**
     * Private, so instances come only from bind after all six lookups have succeeded.
     */
    private ItemTravelTariffBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
            @NonNull ImageView arrowBottom, @NonNull TextView name, @NonNull TextView price,
            @NonNull TextView priceBase, @NonNull LinearLayout priceLayout) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.arrowBottom = arrowBottom;
        this.name = name;
        this.price = price;
        this.priceBase = priceBase;
        this.priceLayout = priceLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTravelTariffBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTravelTariffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_travel_tariff, parent, false);
        if (attachToParent) {
            // Runs only when asked; a null parent with attachToParent true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTravelTariffBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one leaves the block and is reported.
        int id;
        missingId: {
            // Lookups stop at the first miss. If arrow is absent, the later views are never
            // searched and the message names arrow even if others are also missing.
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.arrowBottom;
            ImageView arrowBottom = ViewBindings.findChildViewById(rootView, id);
            if (arrowBottom == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.priceBase;
            TextView priceBase = ViewBindings.findChildViewById(rootView, id);
            if (priceBase == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new ItemTravelTariffBinding((FrameLayout) rootView, arrow, arrowBottom, name,
                    price, priceBase, priceLayout);
        }
        // getResourceName turns the stored int id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
