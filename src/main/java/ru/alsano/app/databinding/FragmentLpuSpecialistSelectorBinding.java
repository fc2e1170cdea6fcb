/*
 * Binds the fragment_lpu_specialist_selector layout, exposing its MedSpecialistsListView and
 * ProgressSpinner as final fields under a RelativeLayout root. inflate builds the tree and passes
 * it to bind; bind finds both views beneath the root and either returns a binding with both fields
 * filled or throws, naming the first missing id.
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
import ru.alsano.app.component.list.lpu.MedSpecialistsListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentLpuSpecialistSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MedSpecialistsListView specialistsList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentLpuSpecialistSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull MedSpecialistsListView specialistsList, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.specialistsList = specialistsList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLpuSpecialistSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLpuSpecialistSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is attached through addView only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lpu_specialist_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLpuSpecialistSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so breaking out leaves the throw with the id of the
    // view that was not found; specialistsList is checked before spinner.
    missingId: {
      id = R.id.specialistsList;
      MedSpecialistsListView specialistsList = ViewBindings.findChildViewById(rootView, id);
      if (specialistsList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentLpuSpecialistSelectorBinding((RelativeLayout) rootView, specialistsList,
          spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
