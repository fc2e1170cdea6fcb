/*
 * Binds a list-item layout of five TextViews and one ImageView under a RelativeLayout root. bind
 * resolves address, favoriteLpu, name, offlineAccess, onlineAccess and showMore in that order, and
 * stops with a NullPointerException naming the first that is absent; otherwise it hands all six to
 * the private constructor.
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

public final class ListitemLpusItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * The one ImageView child; the rest are TextViews.
   */
  @NonNull
  public final ImageView favoriteLpu;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView offlineAccess;

  @NonNull
  public final TextView onlineAccess;

  @NonNull
  public final TextView showMore;

  private ListitemLpusItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull ImageView favoriteLpu, @NonNull TextView name, @NonNull TextView offlineAccess,
      @NonNull TextView onlineAccess, @NonNull TextView showMore) {
    this.rootView = rootView;
    this.address = address;
    this.favoriteLpu = favoriteLpu;
    this.name = name;
    this.offlineAccess = offlineAccess;
    this.onlineAccess = onlineAccess;
    this.showMore = showMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call.
    return rootView;
  }

  @NonNull
  public static ListitemLpusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLpusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.listitem_lpus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLpusItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Reaching the end of this block means a lookup failed; success returns from inside it.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.favoriteLpu;
      ImageView favoriteLpu = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLpu == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.offlineAccess;
      TextView offlineAccess = ViewBindings.findChildViewById(rootView, id);
      if (offlineAccess == null) {
        break missingId;
      }

      id = R.id.onlineAccess;
      TextView onlineAccess = ViewBindings.findChildViewById(rootView, id);
      if (onlineAccess == null) {
        break missingId;
      }

      id = R.id.showMore;
      TextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ListitemLpusItemBinding((RelativeLayout) rootView, address, favoriteLpu, name,
          offlineAccess, onlineAccess, showMore);
    }
    // If address and favoriteLpu resolve but name does not, id is R.id.name here, and the lookups
    // for offlineAccess, onlineAccess and showMore never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
