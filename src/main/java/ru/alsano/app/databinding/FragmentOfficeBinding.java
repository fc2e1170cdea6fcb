/*
 * Holds typed references to the views of the fragment_office layout: a MapView, two floating
 * action buttons, several text fields for office details and a progress spinner. Either inflate
 * overload creates the tree and passes its root to bind, or bind takes a root supplied by the
 * caller. bind looks up the twelve children in a fixed order, aborts at the first that is absent
 * by throwing a NullPointerException with its resource name, and otherwise builds the binding
 * through the private constructor.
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

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentOfficeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnCall;

  @NonNull
  public final FloatingActionButton btnRoute;

  @NonNull
  public final TextView howToGetIt;

  @NonNull
  public final TextView howToGetItHint;

  /**
   * The binding only hands out the MapView. The Maps library expects the owning component to
   * forward lifecycle calls such as onCreate and onResume to it.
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
  public final TextView officeStatus;

  @NonNull
  public final ProgressSpinner spinner;

  /**
   * Private, so every instance comes from bind with all twelve children confirmed non-null.
   */
  private FragmentOfficeBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnCall, @NonNull FloatingActionButton btnRoute,
      @NonNull TextView howToGetIt, @NonNull TextView howToGetItHint, @NonNull MapView mapView,
      @NonNull TextView officeAddress, @NonNull TextView officeName, @NonNull TextView officePhone,
      @NonNull TextView officeSchedule, @NonNull TextView officeScheduleHint,
      @NonNull TextView officeStatus, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnRoute = btnRoute;
    this.howToGetIt = howToGetIt;
    this.howToGetItHint = howToGetItHint;
    this.mapView = mapView;
    this.officeAddress = officeAddress;
    this.officeName = officeName;
    this.officePhone = officePhone;
    this.officeSchedule = officeSchedule;
    this.officeScheduleHint = officeScheduleHint;
    this.officeStatus = officeStatus;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with attach set to true it would return the parent and
    // bind would search the parent's tree instead of this layout.
    View root = inflater.inflate(R.layout.fragment_office, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, because the final step casts it; a root of another type
   * that has every child fails with a ClassCastException instead.
   */
  @NonNull
  public static FragmentOfficeBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks here with id naming the view. For example, if both officePhone
    // and officeStatus are missing, officePhone comes first in the order, so only it is reported.
    missingId: {
      id = R.id.btnCall;
      FloatingActionButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnRoute;
      FloatingActionButton btnRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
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
      // A MapView from the Maps library is found by id like any other child. It must exist in the
      // layout or binding fails.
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

      id = R.id.officeStatus;
      TextView officeStatus = ViewBindings.findChildViewById(rootView, id);
      if (officeStatus == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, so no argument is null.
      return new FragmentOfficeBinding((RelativeLayout) rootView, btnCall, btnRoute, howToGetIt,
          howToGetItHint, mapView, officeAddress, officeName, officePhone, officeSchedule,
          officeScheduleHint, officeStatus, spinner);
    }
    // getResourceName converts the failing id to its full "package:type/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
