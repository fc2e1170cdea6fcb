/*
 * Binds the fragment_med_specialists layout, a RelativeLayout root holding a SpecialistsListView
 * and a ProgressSpinner, to typed references. inflate creates the view tree and passes it to bind,
 * which finds specialistsList and spinner in that order and throws on the first one that is
 * missing.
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
import ru.alsano.app.component.list.medswiss.SpecialistsListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentMedSpecialistsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpecialistsListView specialistsList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentMedSpecialistsBinding(@NonNull RelativeLayout rootView,
      @NonNull SpecialistsListView specialistsList, @NonNull ProgressSpinner spinner) {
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
  public static FragmentMedSpecialistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedSpecialistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root, with parent used only for
    // LayoutParams. When attachToParent is true the view is added afterwards, which fails on a
    // null parent.
    View root = inflater.inflate(R.layout.fragment_med_specialists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedSpecialistsBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups must succeed to reach the return. For example, a layout missing only spinner
    // passes the first check, sets id to R.id.spinner, breaks, and the message names spinner.
    missingId: {
      id = R.id.specialistsList;
      SpecialistsListView specialistsList = ViewBindings.findChildViewById(rootView, id);
      if (specialistsList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The element with R.id.spinner must be a ProgressSpinner, not the OpaqueProgressSpinner
      // used by the appointment binding, or the assignment above throws ClassCastException.
      return new FragmentMedSpecialistsBinding((RelativeLayout) rootView, specialistsList, spinner);
    }
    // The resource name is resolved from the root's own Resources, so it is looked up only at
    // failure time and never on the success path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
