/*
 * Holds the single required child of the fragment_drivers layout, a DriversListView, together with
 * its RelativeLayout root. Inflation goes through the three-argument inflate, which forwards the
 * new tree to bind. bind finds the list, throws if it is absent, and otherwise builds the holder.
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
import ru.alsano.app.component.list.policy.DriversListView;

public final class FragmentDriversBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DriversListView driversList;

  private FragmentDriversBinding(@NonNull RelativeLayout rootView,
      @NonNull DriversListView driversList) {
    this.rootView = rootView;
    this.driversList = driversList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriversBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriversBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.driversList;
      DriversListView driversList = ViewBindings.findChildViewById(rootView, id);
      if (driversList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException rather than at lookup time.
      return new FragmentDriversBinding((RelativeLayout) rootView, driversList);
    }
    // id can only hold driversList's id at this point, because that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
