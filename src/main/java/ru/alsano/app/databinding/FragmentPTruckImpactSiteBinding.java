package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

/**
 * Binding for fragment_p_truck_impact_site, with the same shape as the car and motorbike bindings:
 * a RelativeLayout root, rlVehicle and textView2.
 */
public final class FragmentPTruckImpactSiteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlVehicle;

    @NonNull
    public final TextView textView2;

    private FragmentPTruckImpactSiteBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlVehicle, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.rlVehicle = rlVehicle;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPTruckImpactSiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPTruckImpactSiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_p_truck_impact_site, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPTruckImpactSiteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // rl_vehicle is checked before textView2, so when both are missing the message names
            // rl_vehicle.
            RelativeLayout rlVehicle = ViewBindings.findChildViewById(rootView, R.id.rl_vehicle);
            if (rlVehicle == null) {
                id = R.id.rl_vehicle;
                break missingId;
            }
            TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
            if (textView2 == null) {
                id = R.id.textView2;
                break missingId;
            }
            return new FragmentPTruckImpactSiteBinding((RelativeLayout) rootView, rlVehicle,
                textView2);
        }
        // A missing view raises NullPointerException instead of returning null, so a caller never
        // receives a partly bound object.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
