/*
 * Holds typed references to the two views of the fragment_offices_list layout, a custom offices
 * list and a progress spinner, under a RelativeLayout root. The inflate overloads create the tree
 * and finish in bind. bind checks both children in order and throws a NullPointerException naming
 * the first missing id, or returns a binding with final fields.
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
import ru.alsano.app.component.list.geo.OfficesListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentOfficesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OfficesListView officesList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentOfficesListBinding(@NonNull RelativeLayout rootView,
      @NonNull OfficesListView officesList, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.officesList = officesList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the view passed to bind
    // is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_offices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficesListBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Two lookups run in order, officesList first. If both are missing, only officesList is named.
    missingId: {
      id = R.id.officesList;
      OfficesListView officesList = ViewBindings.findChildViewById(rootView, id);
      if (officesList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups pass.
      return new FragmentOfficesListBinding((RelativeLayout) rootView, officesList, spinner);
    }
    // id is the id of the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
