/*
 * Wraps the fragment_servicestations_list layout, whose RelativeLayout root holds a
 * ProgressSpinner and a ServiceStationsListView. The inflate overloads build the tree and end in
 * bind. bind looks both views up by id in that order and either returns a binding with both fields
 * set or throws, naming the first id it could not find.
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
import ru.alsano.app.component.list.geo.ServiceStationsListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentServicestationsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final ServiceStationsListView stationsList;

  private FragmentServicestationsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressSpinner spinner, @NonNull ServiceStationsListView stationsList) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.stationsList = stationsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicestationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicestationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_servicestations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicestationsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failed lookup: if spinner is present but stationsList is absent,
    // the exception reports stationsList.
    missingId: {
      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.stationsList;
      ServiceStationsListView stationsList = ViewBindings.findChildViewById(rootView, id);
      if (stationsList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentServicestationsListBinding((RelativeLayout) rootView, spinner,
          stationsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
