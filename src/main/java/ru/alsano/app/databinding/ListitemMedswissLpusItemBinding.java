/*
 * Binds the three text views of a list-item row: address, name and online access, all under a
 * RelativeLayout root. Either inflate overload produces the view tree and hands it to bind. bind
 * checks the children in alphabetical order of their IDs. It throws on the first one missing and
 * otherwise builds the instance through the private constructor.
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

public final class ListitemMedswissLpusItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView onlineAccess;

  /**
   * Kept private so the only way to obtain an instance is through bind, which guarantees every
   * argument is non-null.
   */
  private ListitemMedswissLpusItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull TextView name, @NonNull TextView onlineAccess) {
    this.rootView = rootView;
    this.address = address;
    this.name = name;
    this.onlineAccess = onlineAccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMedswissLpusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMedswissLpusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, so layout params come from the
    // parent while attaching stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.listitem_medswiss_lpus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMedswissLpusItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID the error reports. If both address and onlineAccess are
      // missing, only address is named, because the block is left at the first failure.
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

      id = R.id.onlineAccess;
      TextView onlineAccess = ViewBindings.findChildViewById(rootView, id);
      if (onlineAccess == null) {
        break missingId;
      }

      // All three children are found at this point. The root itself must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new ListitemMedswissLpusItemBinding((RelativeLayout) rootView, address, name,
          onlineAccess);
    }
    // Reached only through a break, with id holding the ID whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
