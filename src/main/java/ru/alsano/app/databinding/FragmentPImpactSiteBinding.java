/*
 * Wraps a layout with three vehicle buttons in a toggle group, a FragmentContainerView, a next
 * button and two text views, on a RelativeLayout root, exposing each as a final field. inflate
 * builds the view tree and hands its root to bind. bind looks up all eight children in field order
 * and throws on the first one missing, so a returned instance never holds a null view. bind only
 * captures flVehicle; this class puts no fragment into it.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import ru.alsano.app.R;

public final class FragmentPImpactSiteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final MaterialButton buttonBike;

    @NonNull
    public final MaterialButton buttonCar;

    @NonNull
    public final MaterialButton buttonTruck;

    @NonNull
    public final FragmentContainerView flVehicle;

    @NonNull
    public final MaterialButtonToggleGroup toggleButton;

    @NonNull
    public final TextView tvCarSelection;

    @NonNull
    public final TextView tvHead;

    private FragmentPImpactSiteBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnNext, @NonNull MaterialButton buttonBike,
            @NonNull MaterialButton buttonCar, @NonNull MaterialButton buttonTruck,
            @NonNull FragmentContainerView flVehicle,
            @NonNull MaterialButtonToggleGroup toggleButton, @NonNull TextView tvCarSelection,
            @NonNull TextView tvHead) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.buttonBike = buttonBike;
        this.buttonCar = buttonCar;
        this.buttonTruck = buttonTruck;
        this.flVehicle = flVehicle;
        this.toggleButton = toggleButton;
        this.tvCarSelection = tvCarSelection;
        this.tvHead = tvHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPImpactSiteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPImpactSiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false even when the caller asked to attach, so the parent
        // only supplies layout params. Attaching happens through addView next, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_p_impact_site, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPImpactSiteBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null records its id and breaks to the throw below. Lookups run
        // in the order listed, so when several views are absent only the first one, starting from
        // btn_next, is reported.
        missingId: {
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. A view with the right id but another class fails with ClassCastException at
            // this assignment.
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, R.id.btn_next);
            if (btnNext == null) {
                id = R.id.btn_next;
                break missingId;
            }
            MaterialButton buttonBike = ViewBindings.findChildViewById(rootView, R.id.buttonBike);
            if (buttonBike == null) {
                id = R.id.buttonBike;
                break missingId;
            }
            MaterialButton buttonCar = ViewBindings.findChildViewById(rootView, R.id.buttonCar);
            if (buttonCar == null) {
                id = R.id.buttonCar;
                break missingId;
            }
            MaterialButton buttonTruck = ViewBindings.findChildViewById(rootView, R.id.buttonTruck);
            if (buttonTruck == null) {
                id = R.id.buttonTruck;
                break missingId;
            }
            FragmentContainerView flVehicle = ViewBindings.findChildViewById(rootView, R.id.fl_vehicle);
            if (flVehicle == null) {
                id = R.id.fl_vehicle;
                break missingId;
            }
            MaterialButtonToggleGroup toggleButton = ViewBindings.findChildViewById(rootView, R.id.toggleButton);
            if (toggleButton == null) {
                id = R.id.toggleButton;
                break missingId;
            }
            TextView tvCarSelection = ViewBindings.findChildViewById(rootView, R.id.tv_car_selection);
            if (tvCarSelection == null) {
                id = R.id.tv_car_selection;
                break missingId;
            }
            TextView tvHead = ViewBindings.findChildViewById(rootView, R.id.tv_head);
            if (tvHead == null) {
                id = R.id.tv_head;
                break missingId;
            }
            // The root must be a RelativeLayout; any other root type fails this cast with
            // ClassCastException.
            return new FragmentPImpactSiteBinding((RelativeLayout) rootView, btnNext, buttonBike,
                buttonCar, buttonTruck, flVehicle, toggleButton, tvCarSelection, tvHead);
        }
        // getResourceName turns the numeric id into its package:id/entry name, so the message
        // shows which view is missing. Example: a layout lacking tv_head ends here with id set to
        // R.id.tv_head.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
