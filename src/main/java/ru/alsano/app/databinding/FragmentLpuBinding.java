/*
 * Binds the clinic details screen: a RelativeLayout root holding a map view, action buttons, text
 * fields for the office's name, address, phone and schedule, and a progress spinner. The inflate
 * overloads inflate the layout and pass its root to bind, which finds the fifteen required views
 * in order and constructs the binding only when every one exists. The same bind path serves trees
 * inflated by other code, so the set of ids checked there must stay in step with the layout. Once
 * built, every reference is final, and all of them point into the one tree returned by getRoot.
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

public final class FragmentLpuBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the layout root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionsRoot;

  @NonNull
  public final Button btnCallClinic;

  @NonNull
  public final FloatingActionButton btnFavorite;

  @NonNull
  public final Button btnOnlineAppointment;

  @NonNull
  public final FloatingActionButton btnRoute;

  @NonNull
  public final TextView callClinicNotice;

  @NonNull
  public final TextView howToGetIt;

  @NonNull
  public final TextView howToGetItHint;

  /**
   * The binding only locates the MapView and calls none of its lifecycle methods; whatever drives
   * the map's lifecycle must use this reference.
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

  /**
   * Private, so no instance can exist with a null reference; bind is the only caller.
   */
  private FragmentLpuBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionsRoot, @NonNull Button btnCallClinic,
      @NonNull FloatingActionButton btnFavorite, @NonNull Button btnOnlineAppointment,
      @NonNull FloatingActionButton btnRoute, @NonNull TextView callClinicNotice,
      @NonNull TextView howToGetIt, @NonNull TextView howToGetItHint, @NonNull MapView mapView,
      @NonNull TextView officeAddress, @NonNull TextView officeName, @NonNull TextView officePhone,
      @NonNull TextView officeSchedule, @NonNull TextView officeScheduleHint,
      @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.actionsRoot = actionsRoot;
    this.btnCallClinic = btnCallClinic;
    this.btnFavorite = btnFavorite;
    this.btnOnlineAppointment = btnOnlineAppointment;
    this.btnRoute = btnRoute;
    this.callClinicNotice = callClinicNotice;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a parent and is returned
   * unattached.
   */
  @NonNull
  public static FragmentLpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since the method calls addView on it.
   */
  @NonNull
  public static FragmentLpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that this call returns the inflated root rather than parent;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_lpu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLpuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with id
    // already set to the missing view.
    missingId: {
      id = R.id.actionsRoot;
      FrameLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionsRoot == null) {
        break missingId;
      }

      id = R.id.btnCallClinic;
      // The generic lookup is checked against the local's declared type, so a view carrying this
      // id that is not a Button fails with ClassCastException rather than being reported as
      // missing.
      Button btnCallClinic = ViewBindings.findChildViewById(rootView, id);
      if (btnCallClinic == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      FloatingActionButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnOnlineAppointment;
      Button btnOnlineAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineAppointment == null) {
        break missingId;
      }

      id = R.id.btnRoute;
      FloatingActionButton btnRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
        break missingId;
      }

      id = R.id.callClinicNotice;
      TextView callClinicNotice = ViewBindings.findChildViewById(rootView, id);
      if (callClinicNotice == null) {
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

      // The map is looked up like any other view; if it is absent, the same missing-view exception
      // is raised.
      id = R.id.mapView;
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

      // This cast needs the layout's root to be a RelativeLayout; otherwise it throws after every
      // lookup has succeeded.
      return new FragmentLpuBinding((RelativeLayout) rootView, actionsRoot, btnCallClinic,
          btnFavorite, btnOnlineAppointment, btnRoute, callClinicNotice, howToGetIt,
          howToGetItHint, mapView, officeAddress, officeName, officePhone, officeSchedule,
          officeScheduleHint, spinner);
    }
    // Example: if only officePhone is absent, lookups stop there, id equals R.id.officePhone, and
    // officeSchedule, officeScheduleHint and spinner are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
