/*
 * Binds the checkup station list layout. inflate creates the tree from
 * R.layout.fragment_checkup_station_list, and bind finds its two required children, a
 * CheckupStationListView and a ProgressSpinner, and stores them with the RelativeLayout root. If
 * either child is absent, bind throws a NullPointerException naming the missing id.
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
import ru.alsano.app.component.list.geo.CheckupStationListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentCheckupStationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckupStationListView checkupStationList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentCheckupStationListBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckupStationListView checkupStationList, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.checkupStationList = checkupStationList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckupStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckupStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind. addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkup_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckupStationListBinding bind(@NonNull View rootView) {
    int id;
    // checkupStationList is looked up first, so if both views are missing only its id is reported.
    missingId: {
      id = R.id.checkupStationList;
      CheckupStationListView checkupStationList = ViewBindings.findChildViewById(rootView, id);
      if (checkupStationList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentCheckupStationListBinding((RelativeLayout) rootView, checkupStationList,
          spinner);
    }
    // Example: if checkupStationList is found and spinner is absent, id is R.id.spinner, and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
