/*
 * Binds the fragment_carselector layout, whose RelativeLayout root holds a car list and a progress
 * spinner. The inflate overloads inflate the layout and pass its root to bind; bind finds both
 * children by ID and builds the instance only when both exist, otherwise it throws naming the
 * missing ID.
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

import ru.alsano.app.R;
import ru.alsano.app.component.list.evacuation.CarsListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentCarselectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CarsListView carsList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentCarselectorBinding(@NonNull RelativeLayout rootView,
      @NonNull CarsListView carsList, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.carsList = carsList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarselectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by hand below so the inflated
    // root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_carselector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarselectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carsList;
      CarsListView carsList = ViewBindings.findChildViewById(rootView, id);
      if (carsList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The two lookups run in order, so when both views are missing the error names carsList. The
      // root must be a RelativeLayout or this cast throws.
      return new FragmentCarselectorBinding((RelativeLayout) rootView, carsList, spinner);
    }
    // id still holds the failed lookup's ID because the break leaves the block right after that
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
