/*
 * Binds the on-map checkup station layout. inflate creates the tree from
 * R.layout.fragment_checkup_station_onmap and hands its root to bind. bind requires a MapView and
 * a ProgressSpinner among the root's descendants and wraps both with the RelativeLayout root. A
 * missing child makes bind throw a NullPointerException naming it.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentCheckupStationOnmapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentCheckupStationOnmapBinding(@NonNull RelativeLayout rootView,
      @NonNull MapView mapView, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckupStationOnmapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached until the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckupStationOnmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_checkup_station_onmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckupStationOnmapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for a root of any other type.
      return new FragmentCheckupStationOnmapBinding((RelativeLayout) rootView, mapView, spinner);
    }
    // Example: if mapView, the first lookup, is absent, id still holds R.id.mapView, so that name
    // is reported whether or not the spinner exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
