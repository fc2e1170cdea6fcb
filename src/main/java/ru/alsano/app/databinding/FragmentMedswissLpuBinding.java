/*
 * Binds a layout with twelve named child views, including a map and two buttons, to typed fields.
 * It follows the same flow as the other bindings: inflate creates the view tree, bind resolves
 * every id in turn, and a binding is returned only if none is missing. When an id is missing, bind
 * throws a NullPointerException naming the first absent id.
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

public final class FragmentMedswissLpuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here actionsRoot is a FrameLayout, so this id must resolve to a FrameLayout in this layout
   * even though the same id name is a LinearLayout in the appointment layouts.
   */
  @NonNull
  public final FrameLayout actionsRoot;

  /**
   * Typed as the Material library's FloatingActionButton, separate from the plain Button
   * btnSelect.
   */
  @NonNull
  public final FloatingActionButton btnRoute;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView howToGetIt;

  @NonNull
  public final TextView howToGetItHint;

  /**
   * A Google Maps MapView needs its owner to forward lifecycle calls such as onCreate and
   * onResume; this binding only stores the reference and makes none of those calls.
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

  /**
   * Typed as ProgressSpinner, not the OpaqueProgressSpinner used by the appointment bindings, so
   * the spinner id must resolve to a view of this class here.
   */
  @NonNull
  public final ProgressSpinner spinner;

  /**
   * Private and reached only from bind, so each argument is a view that bind has already found.
   */
  private FragmentMedswissLpuBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionsRoot, @NonNull FloatingActionButton btnRoute,
      @NonNull Button btnSelect, @NonNull TextView howToGetIt, @NonNull TextView howToGetItHint,
      @NonNull MapView mapView, @NonNull TextView officeAddress, @NonNull TextView officeName,
      @NonNull TextView officePhone, @NonNull TextView officeSchedule,
      @NonNull TextView officeScheduleHint, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.actionsRoot = actionsRoot;
    this.btnRoute = btnRoute;
    this.btnSelect = btnSelect;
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

  @NonNull
  public static FragmentMedswissLpuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the layout file are not applied until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedswissLpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned by inflate because attachToRoot is false; parent only helps
    // build layout params.
    View root = inflater.inflate(R.layout.fragment_medswiss_lpu, parent, false);
    // parent.addView runs only when asked, and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedswissLpuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start with actionsRoot and follow this order, so the earliest missing id wins;
      // without both mapView and spinner, mapView is reported.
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

      id = R.id.btnSelect;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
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
      // If the view with the mapView id is not a MapView, assigning it here throws
      // ClassCastException instead of breaking out.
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

      // All twelve children were found; the cast of rootView still requires the root to be a
      // RelativeLayout.
      return new FragmentMedswissLpuBinding((RelativeLayout) rootView, actionsRoot, btnRoute,
          btnSelect, howToGetIt, howToGetItHint, mapView, officeAddress, officeName, officePhone,
          officeSchedule, officeScheduleHint, spinner);
    }
    // Only a break reaches this line, and id then names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
