/*
 * Wraps a layout whose root is a RelativeLayout and exposes its children rlVehicle and textView2
 * as final fields. Both inflate overloads end in bind, which looks up each child by id and throws
 * on the first one it cannot find. So any instance that is returned holds non-null views.
 */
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

public final class FragmentPCarImpactSiteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlVehicle;

    @NonNull
    public final TextView textView2;

    private FragmentPCarImpactSiteBinding(@NonNull RelativeLayout rootView,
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
    public static FragmentPCarImpactSiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPCarImpactSiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here, and the addView below does the
        // attaching. So parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_p_car_impact_site, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPCarImpactSiteBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup sets id and breaks out of this block to the exception below; only the
        // path where every view is found returns.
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
            // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
            return new FragmentPCarImpactSiteBinding((RelativeLayout) rootView, rlVehicle,
                textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
