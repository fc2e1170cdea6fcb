/*
 * Binds the four text views of an office list item inside a RelativeLayout root. Either inflate
 * overload creates the view tree and calls bind. bind checks address, distance, name and status in
 * that order. It returns a binding with all four or throws naming the first one missing.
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

public final class ListitemOfficesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  /**
   * Private, so every instance comes from bind and all four fields are non-null.
   */
  private ListitemOfficesItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView distance, @NonNull TextView name, @NonNull TextView status) {
    this.rootView = rootView;
    this.address = address;
    this.distance = distance;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching; the returned root has no container
   * until the caller adds it.
   */
  @NonNull
  public static ListitemOfficesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOfficesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater only uses parent for layout params. The
    // explicit addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_offices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOfficesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID goes into id before the search so the exception can report it. If address and name
      // are both missing, only address is reported, since bind stops at the first gap.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other type throws ClassCastException.
      return new ListitemOfficesItemBinding((RelativeLayout) rootView, address, distance, name,
          status);
    }
    // getResourceName gives a package:id/name string, for example ending in id/status when status
    // is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
