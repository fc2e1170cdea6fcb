/*
 * Maps the fragment_stoa layout onto typed fields under a RelativeLayout root. These are a Google
 * Maps MapView, a FloatingActionButton, a Button, a FrameLayout named actionsRoot, seven TextViews
 * such as officeName, officeAddress, officePhone and officeSchedule, and a ProgressSpinner.
 * inflate builds the tree and calls bind, which checks twelve ids in field order and constructs
 * the binding only when all are present. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentStoaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionsRoot;

  @NonNull
  public final FloatingActionButton btnRoute;

  @NonNull
  public final Button btnSelectStoa;

  @NonNull
  public final TextView howToGetIt;

  @NonNull
  public final TextView howToGetItHint;

  /**
   * MapView shows no map until its host forwards lifecycle calls such as onCreate and onResume to
   * it; binding it does neither.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView officeAddress;

  @NonNull
  public final TextView officeName;

  @NonNull
  public final TextView officePhone;

  @NonNull
  public final TextView officeSchedule;

  @NonNull
  public final TextView officeScheduleHint;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentStoaBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionsRoot, @NonNull FloatingActionButton btnRoute,
      @NonNull Button btnSelectStoa, @NonNull TextView howToGetIt, @NonNull TextView howToGetItHint,
      @NonNull MapView mapView, @NonNull TextView officeAddress, @NonNull TextView officeName,
      @NonNull TextView officePhone, @NonNull TextView officeSchedule,
      @NonNull TextView officeScheduleHint, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.actionsRoot = actionsRoot;
    this.btnRoute = btnRoute;
    this.btnSelectStoa = btnSelectStoa;
    this.howToGetIt = howToGetIt;
    this.howToGetItHint = howToGetItHint;
    this.mapView = mapView;
    this.officeAddress = officeAddress;
    this.officeName = officeName;
    this.officePhone = officePhone;
    this.officeSchedule = officeSchedule;
    this.officeScheduleHint = officeScheduleHint;
    this.spinner = spinner;
  }

  /**
   * Returns the RelativeLayout that bind received, which for the inflate overloads is the freshly
   * inflated root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching is a separate addView below, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_stoa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is left at the first missing view with id still holding its id, so only
    // that one is reported. For example, a layout without mapView throws after the five views
    // before it were found.
    missingId: {
      id = R.id.actionsRoot;
      FrameLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionsRoot == null) {
        break missingId;
      }

      id = R.id.btnRoute;
      FloatingActionButton btnRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
        break missingId;
      }

      id = R.id.btnSelectStoa;
      Button btnSelectStoa = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectStoa == null) {
        break missingId;
      }

      id = R.id.howToGetIt;
      TextView howToGetIt = ViewBindings.findChildViewById(rootView, id);
      if (howToGetIt == null) {
        break missingId;
      }

      id = R.id.howToGetItHint;
      TextView howToGetItHint = ViewBindings.findChildViewById(rootView, id);
      if (howToGetItHint == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The generic lookup infers MapView from the variable, so a different class under id mapView
      // fails with ClassCastException on this assignment.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.officeAddress;
      TextView officeAddress = ViewBindings.findChildViewById(rootView, id);
      if (officeAddress == null) {
        break missingId;
      }

      id = R.id.officeName;
      TextView officeName = ViewBindings.findChildViewById(rootView, id);
      if (officeName == null) {
        break missingId;
      }

      id = R.id.officePhone;
      TextView officePhone = ViewBindings.findChildViewById(rootView, id);
      if (officePhone == null) {
        break missingId;
      }

      id = R.id.officeSchedule;
      TextView officeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (officeSchedule == null) {
        break missingId;
      }

      id = R.id.officeScheduleHint;
      TextView officeScheduleHint = ViewBindings.findChildViewById(rootView, id);
      if (officeScheduleHint == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root element is a RelativeLayout.
      return new FragmentStoaBinding((RelativeLayout) rootView, actionsRoot, btnRoute, btnSelectStoa,
          howToGetIt, howToGetItHint, mapView, officeAddress, officeName, officePhone, officeSchedule,
          officeScheduleHint, spinner);
    }
    // This runs only after a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
