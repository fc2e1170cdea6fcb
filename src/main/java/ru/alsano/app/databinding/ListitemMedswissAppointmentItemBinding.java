/*
 * Binds a list-item layout with the same seven child ids and types as
 * ListitemHomedoctorCallItemBinding: five TextViews and two ImageViews under a RelativeLayout
 * root. Both inflate methods reach bind, which resolves the children in field order and constructs
 * the binding only when every one is present.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemMedswissAppointmentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView fullName;

  /**
   * icon and tapRight are the ImageViews; the other five children are TextViews.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lpuInfo;

  @NonNull
  public final TextView specialist;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final ImageView tapRight;

  private ListitemMedswissAppointmentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTime, @NonNull TextView fullName, @NonNull ImageView icon,
      @NonNull TextView lpuInfo, @NonNull TextView specialist, @NonNull TextView statusName,
      @NonNull ImageView tapRight) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.fullName = fullName;
    this.icon = icon;
    this.lpuInfo = lpuInfo;
    this.specialist = specialist;
    this.statusName = statusName;
    this.tapRight = tapRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root stored by bind, unchanged.
    return rootView;
  }

  @NonNull
  public static ListitemMedswissAppointmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMedswissAppointmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_medswiss_appointment_item, parent, false);
    // parent is dereferenced only when attachToParent is true, so a null parent is allowed only
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMedswissAppointmentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.icon;
      // The assignment casts the found view to ImageView, so this id on a TextView would fail with
      // ClassCastException rather than the missing-view message.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lpuInfo;
      TextView lpuInfo = ViewBindings.findChildViewById(rootView, id);
      if (lpuInfo == null) {
        break missingId;
      }

      id = R.id.specialist;
      TextView specialist = ViewBindings.findChildViewById(rootView, id);
      if (specialist == null) {
        break missingId;
      }

      id = R.id.statusName;
      TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      id = R.id.tapRight;
      ImageView tapRight = ViewBindings.findChildViewById(rootView, id);
      if (tapRight == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root throws ClassCastException here.
      return new ListitemMedswissAppointmentItemBinding((RelativeLayout) rootView, dateTime,
          fullName, icon, lpuInfo, specialist, statusName, tapRight);
    }
    // Example: if every lookup but tapRight succeeds, id is R.id.tapRight, the last one tried, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
