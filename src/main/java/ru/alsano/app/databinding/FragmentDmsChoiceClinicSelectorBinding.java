/*
 * Binds the fragment_dms_choice_clinic_selector layout, whose RelativeLayout root must contain a
 * DmsChoiceClinicListView with id clinicsList and a ProgressSpinner with id spinner. inflate
 * builds the tree and calls bind, which looks both views up and either constructs the binding or
 * throws a NullPointerException naming the first missing id.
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
import ru.alsano.app.component.list.lpu.DmsChoiceClinicListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentDmsChoiceClinicSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DmsChoiceClinicListView clinicsList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentDmsChoiceClinicSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull DmsChoiceClinicListView clinicsList, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.clinicsList = clinicsList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmsChoiceClinicSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsChoiceClinicSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root, not parent, reaches bind; parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_dms_choice_clinic_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsChoiceClinicSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // clinicsList is checked before spinner, so if both are absent the exception names
    // clinicsList.
    missingId: {
      id = R.id.clinicsList;
      DmsChoiceClinicListView clinicsList = ViewBindings.findChildViewById(rootView, id);
      if (clinicsList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a RelativeLayout.
      return new FragmentDmsChoiceClinicSelectorBinding((RelativeLayout) rootView, clinicsList,
          spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
