/*
 * Binds the checkup station layout: a RelativeLayout holding a MapView, two FloatingActionButtons,
 * a Button, a ProgressSpinner and several TextViews. inflate creates the tree from
 * R.layout.fragment_checkup_station and passes its root to bind. bind resolves thirteen required
 * children by id in a fixed order and stores them in public final fields on one instance. A failed
 * lookup stops binding and throws a NullPointerException with the missing resource's name.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentCheckupStationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnCall;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FloatingActionButton btnRoute;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView howToGetIt;

  @NonNull
  public final TextView howToGetItHint;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView officeAddress;

  @NonNull
  public final TextView officeName;

  @NonNull
  public final TextView officePhone;

  @NonNull
  public final TextView officeScheduleHint;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final TextView timeValue;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private FragmentCheckupStationBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnCall, @NonNull Button btnNext,
      @NonNull FloatingActionButton btnRoute, @NonNull TextView dateValue,
      @NonNull TextView howToGetIt, @NonNull TextView howToGetItHint, @NonNull MapView mapView,
      @NonNull TextView officeAddress, @NonNull TextView officeName, @NonNull TextView officePhone,
      @NonNull TextView officeScheduleHint, @NonNull ProgressSpinner spinner,
      @NonNull TextView timeValue) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnNext = btnNext;
    this.btnRoute = btnRoute;
    this.dateValue = dateValue;
    this.howToGetIt = howToGetIt;
    this.howToGetItHint = howToGetItHint;
    this.mapView = mapView;
    this.officeAddress = officeAddress;
    this.officeName = officeName;
    this.officePhone = officePhone;
    this.officeScheduleHint = officeScheduleHint;
    this.spinner = spinner;
    this.timeValue = timeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckupStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckupStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside the inflater is always off, so the returned view is the layout root. A
    // given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_checkup_station, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckupStationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the single error path below
    // instead of repeating the throw thirteen times.
    missingId: {
      id = R.id.btnCall;
      FloatingActionButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRoute;
      FloatingActionButton btnRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
        break missingId;
      }

      id = R.id.dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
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
      // The assignment casts the found view to MapView. A view of another class under this id
      // throws ClassCastException instead of reaching the error path.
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

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. A root of another type throws
      // ClassCastException after all lookups succeed.
      return new FragmentCheckupStationBinding((RelativeLayout) rootView, btnCall, btnNext, btnRoute,
          dateValue, howToGetIt, howToGetItHint, mapView, officeAddress, officeName, officePhone,
          officeScheduleHint, spinner, timeValue);
    }
    // Example: if btnCall is found but btnNext is missing, id is R.id.btnNext. getResourceName
    // renders it as package:id/btnNext, and concat appends that to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
