/*
 * Binds the fragment_medswiss_lpus_onmap layout to typed references to its three required
 * children: a floating action button, a map view and a progress spinner. Both inflate overloads
 * end in bind, which is also the entry point for a root inflated elsewhere. bind finds each child
 * by id and builds the binding only after all three are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentMedswissLpusOnmapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and points into the same tree that
   * getRoot returns.
   */
  @NonNull
  public final FloatingActionButton btnShowAll;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentMedswissLpusOnmapBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnShowAll, @NonNull MapView mapView,
      @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.btnShowAll = btnShowAll;
    this.mapView = mapView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedswissLpusOnmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedswissLpusOnmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout parameters without attaching; the root is
    // added by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_medswiss_lpus_onmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedswissLpusOnmapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnShowAll;
      // The lookup searches inside the root's subtree, so the root itself is never matched against
      // these ids.
      FloatingActionButton btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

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

      // The root must be a RelativeLayout; any other top-level type fails this cast with a
      // ClassCastException even when all children were found.
      return new FragmentMedswissLpusOnmapBinding((RelativeLayout) rootView, btnShowAll, mapView,
          spinner);
    }
    // This line is reached only through a break, so id holds the first missing id in the order
    // btnShowAll, mapView, spinner; if mapView is missing, spinner is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
