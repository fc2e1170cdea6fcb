/*
 * Binds a list-item layout holding four TextViews and one ImageView under a RelativeLayout root.
 * Inflation and binding of an existing view both go through bind, which finds all five children in
 * the order policyDates, policyIcon, policyInfo, policyName, policyNumber and builds the binding
 * only if none is missing.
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

public final class ListitemInsuredsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView policyDates;

  /**
   * The single ImageView among this binding's children.
   */
  @NonNull
  public final ImageView policyIcon;

  @NonNull
  public final TextView policyInfo;

  @NonNull
  public final TextView policyName;

  @NonNull
  public final TextView policyNumber;

  private ListitemInsuredsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView policyDates, @NonNull ImageView policyIcon, @NonNull TextView policyInfo,
      @NonNull TextView policyName, @NonNull TextView policyNumber) {
    this.rootView = rootView;
    this.policyDates = policyDates;
    this.policyIcon = policyIcon;
    this.policyInfo = policyInfo;
    this.policyName = policyName;
    this.policyNumber = policyNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemInsuredsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemInsuredsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; a null parent with attachToParent false is
    // the path the one-argument inflate takes.
    View root = inflater.inflate(R.layout.listitem_insureds_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemInsuredsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the constructor call, so no binding exists with a missing
    // child.
    missingId: {
      id = R.id.policyDates;
      TextView policyDates = ViewBindings.findChildViewById(rootView, id);
      if (policyDates == null) {
        break missingId;
      }

      id = R.id.policyIcon;
      ImageView policyIcon = ViewBindings.findChildViewById(rootView, id);
      if (policyIcon == null) {
        break missingId;
      }

      id = R.id.policyInfo;
      TextView policyInfo = ViewBindings.findChildViewById(rootView, id);
      if (policyInfo == null) {
        break missingId;
      }

      id = R.id.policyName;
      TextView policyName = ViewBindings.findChildViewById(rootView, id);
      if (policyName == null) {
        break missingId;
      }

      id = R.id.policyNumber;
      TextView policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated layout's root is anything other than a
      // RelativeLayout.
      return new ListitemInsuredsItemBinding((RelativeLayout) rootView, policyDates, policyIcon,
          policyInfo, policyName, policyNumber);
    }
    // Only the first missing child is reported: if policyIcon is absent, the later ids are never
    // tried, and the message ends with the resource name for policyIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
