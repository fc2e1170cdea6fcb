/*
 * Holds typed references to the two views of the fragment_offices_onmap layout, a MapView and a
 * progress spinner, under a RelativeLayout root. The inflate overloads build the tree and delegate
 * to bind, which accepts the root only if both children are found. A missing child raises a
 * NullPointerException naming its resource; otherwise the private constructor stores the three
 * views in final fields.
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

public final class FragmentOfficesOnmapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressSpinner spinner;

  /**
   * Private, so bind is the only way to get an instance and both children are non-null.
   */
  private FragmentOfficesOnmapBinding(@NonNull RelativeLayout rootView, @NonNull MapView mapView,
      @NonNull ProgressSpinner spinner) {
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
  public static FragmentOfficesOnmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficesOnmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with attach set to true it would return the parent, not
    // the inflated root that bind requires.
    View root = inflater.inflate(R.layout.fragment_offices_onmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficesOnmapBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // mapView is checked before spinner, so a layout missing both reports mapView.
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

      return new FragmentOfficesOnmapBinding((RelativeLayout) rootView, mapView, spinner);
    }
    // The message is built from the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
