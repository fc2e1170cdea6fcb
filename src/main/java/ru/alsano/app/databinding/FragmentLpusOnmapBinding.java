/*
 * Holds the fragment_lpus_onmap layout's views: a FloatingActionButton, a MapView and a
 * ProgressSpinner under a RelativeLayout root. inflate creates the tree, and bind resolves the
 * three children in the order btnShowAll, mapView, spinner, returning a binding only when all of
 * them exist. The binding only keeps references; nothing here calls the MapView's lifecycle
 * methods, which the Maps SDK needs its host to forward.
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

public final class FragmentLpusOnmapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnShowAll;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentLpusOnmapBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentLpusOnmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLpusOnmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off and adds the root itself afterwards when attachToParent is true,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_lpus_onmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLpusOnmapBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and jumps past the return to the throw, which reports
    // that id's resource name.
    missingId: {
      id = R.id.btnShowAll;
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

      // The cast raises ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentLpusOnmapBinding((RelativeLayout) rootView, btnShowAll, mapView, spinner);
    }
    // Resolving the name, such as ru.alsano.app:id/mapView, makes the exception point at the
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
