/*
 * Holds the views of the driver list item: a RelativeLayout root and five TextViews, resolved once
 * so callers can set them directly. Inflation goes through the three-argument inflate into bind,
 * which looks the children up by id one after another and throws a NullPointerException naming the
 * first id that is absent.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemPoliciesDriverItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView driverBirthday;

  @NonNull
  public final TextView driverKbm;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView drivingExperience;

  @NonNull
  public final TextView licenseNumber;

  private ListitemPoliciesDriverItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView driverBirthday, @NonNull TextView driverKbm, @NonNull TextView driverName,
      @NonNull TextView drivingExperience, @NonNull TextView licenseNumber) {
    this.rootView = rootView;
    this.driverBirthday = driverBirthday;
    this.driverKbm = driverKbm;
    this.driverName = driverName;
    this.drivingExperience = drivingExperience;
    this.licenseNumber = licenseNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPoliciesDriverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the item comes back detached with no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPoliciesDriverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the item view itself, not the parent that an attaching
    // inflate would return; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.listitem_policies_driver_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPoliciesDriverItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // A single null result ends the search: with driverKbm missing, driverName and the rest are
    // never looked up and driverKbm is reported.
    missingId: {
      id = R.id.driverBirthday;
      TextView driverBirthday = ViewBindings.findChildViewById(rootView, id);
      if (driverBirthday == null) {
        break missingId;
      }

      id = R.id.driverKbm;
      TextView driverKbm = ViewBindings.findChildViewById(rootView, id);
      if (driverKbm == null) {
        break missingId;
      }

      id = R.id.driverName;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.drivingExperience;
      TextView drivingExperience = ViewBindings.findChildViewById(rootView, id);
      if (drivingExperience == null) {
        break missingId;
      }

      id = R.id.licenseNumber;
      TextView licenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (licenseNumber == null) {
        break missingId;
      }

      // All five children were found; the root must be a RelativeLayout or the cast fails.
      return new ListitemPoliciesDriverItemBinding((RelativeLayout) rootView, driverBirthday,
          driverKbm, driverName, drivingExperience, licenseNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
