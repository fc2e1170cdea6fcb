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
 * Binding for fragment_p_motorbike_impact_site. Its ids rl_vehicle and textView2 match those in
 * the car and truck bindings, but this class only looks them up inside its own layout.
 */
public final class FragmentPMotorbikeImpactSiteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlVehicle;

    @NonNull
    public final TextView textView2;

    private FragmentPMotorbikeImpactSiteBinding(@NonNull RelativeLayout rootView,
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
    public static FragmentPMotorbikeImpactSiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPMotorbikeImpactSiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind always receives the layout root itself.
        // Attaching, when requested, happens afterwards.
        View root = inflater.inflate(R.layout.fragment_p_motorbike_impact_site, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPMotorbikeImpactSiteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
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
            // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
            return new FragmentPMotorbikeImpactSiteBinding((RelativeLayout) rootView, rlVehicle,
                textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
