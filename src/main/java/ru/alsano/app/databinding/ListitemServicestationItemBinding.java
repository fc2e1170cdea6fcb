/*
 * Binds the servicestation list item: a RelativeLayout root and three TextViews found once and
 * held in final fields. inflate inflates detached, optionally adds to the parent, and calls bind,
 * which resolves each child by id in order and throws naming the first missing one.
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

public final class ListitemServicestationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  private ListitemServicestationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull TextView name, @NonNull TextView status) {
    this.rootView = rootView;
    this.address = address;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemServicestationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the item comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemServicestationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the result is the item root; a given parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.listitem_servicestation_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemServicestationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // If name and status were both missing, only name would be reported, since the block exits at
    // the first null.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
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

      // All three were found; the root must be a RelativeLayout or the cast throws.
      return new ListitemServicestationItemBinding((RelativeLayout) rootView, address, name, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
