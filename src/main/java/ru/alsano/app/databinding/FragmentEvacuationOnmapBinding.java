/*
 * Binds the views of the on-map evacuation layout, R.layout.fragment_evacuation_onmap, to typed
 * final fields. The inflate overloads inflate that layout and delegate to bind, which looks up
 * nine required children in order. It stops at the first missing id with a NullPointerException
 * naming it, and otherwise returns an instance whose getRoot gives back the RelativeLayout it was
 * built from.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;

public final class FragmentEvacuationOnmapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button btnSend;

  /**
   * R.id.car is bound as a RelativeLayout here but as a LinearLayout in FragmentEvacParamsBinding;
   * the declared type has to match whichever layout bind is given.
   */
  @NonNull
  public final RelativeLayout car;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final MaterialEditText comment;

  @NonNull
  public final TextView location;

  /**
   * Only a reference to the Google Maps MapView is held here; MapView needs its host to forward
   * lifecycle calls, and this binding forwards none.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView regNumber;

  private FragmentEvacuationOnmapBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull Button btnSend, @NonNull RelativeLayout car, @NonNull ImageView carIcon,
      @NonNull MaterialEditText comment, @NonNull TextView location, @NonNull MapView mapView,
      @NonNull TextView model, @NonNull TextView regNumber) {
    this.rootView = rootView;
    this.address = address;
    this.btnSend = btnSend;
    this.car = car;
    this.carIcon = carIcon;
    this.comment = comment;
    this.location = location;
    this.mapView = mapView;
    this.model = model;
    this.regNumber = regNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvacuationOnmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes are not applied; prefer the
    // three-argument overload when a container exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvacuationOnmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so it supplies LayoutParams, and the addView
    // below attaches the root only on request.
    View root = inflater.inflate(R.layout.fragment_evacuation_onmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvacuationOnmapBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a break leaves the labeled block it names the
    // first view that was not found, never a later one.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.car;
      RelativeLayout car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.carIcon;
      ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.comment;
      MaterialEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.regNumber;
      TextView regNumber = ViewBindings.findChildViewById(rootView, id);
      if (regNumber == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentEvacuationOnmapBinding((RelativeLayout) rootView, address, btnSend, car,
          carIcon, comment, location, mapView, model, regNumber);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
