/*
 * Binds the fragment_medswiss_specialistnames layout to its two required children: a
 * SpecialistNamesListView and a progress spinner. inflate builds the view tree and passes the root
 * to bind, which looks up both children by id. The binding is built only when both are found.
 * Otherwise bind throws a NullPointerException naming the first missing id.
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
import ru.alsano.app.component.list.medswiss.SpecialistNamesListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentMedswissSpecialistnamesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with the SpecialistNamesListView type, so the view found under this id must be of
   * that class.
   */
  @NonNull
  public final SpecialistNamesListView specialistsList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentMedswissSpecialistnamesBinding(@NonNull RelativeLayout rootView,
      @NonNull SpecialistNamesListView specialistsList, @NonNull ProgressSpinner spinner) {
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
  public static FragmentMedswissSpecialistnamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent afterwards when asked; a true
   * attachToParent with a null parent cannot succeed.
   */
  @NonNull
  public static FragmentMedswissSpecialistnamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medswiss_specialistnames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedswissSpecialistnamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.specialistsList;
      // Looked up first, so if both views are missing only specialistsList is named in the
      // exception.
      SpecialistNamesListView specialistsList = ViewBindings.findChildViewById(rootView, id);
      if (specialistsList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; it runs only after both children were found.
      return new FragmentMedswissSpecialistnamesBinding((RelativeLayout) rootView, specialistsList,
          spinner);
    }
    // id here is whichever lookup broke out of the block, e.g. R.id.spinner when specialistsList
    // was found but the spinner was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
