/*
 * Binds R.layout.activity_bso, a RelativeLayout root holding a Toolbar appbar and an ImageView
 * btnConfirm. Both inflate overloads pass the inflated tree to bind. bind looks up appbar, then
 * btnConfirm, and builds the binding only if both exist, so callers can use the public fields
 * without null checks.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ActivityBsoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final ImageView btnConfirm;

  /**
   * Private: instances are built only in bind, after both children have been found.
   */
  private ActivityBsoBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull ImageView btnConfirm) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. The later addView attaches root only when attachToParent is
    // true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_bso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBsoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      Toolbar appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }
      // Reached only when appbar was found, so a message naming btnConfirm means appbar exists.
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
      if (btnConfirm == null) {
        id = R.id.btnConfirm;
        break missingId;
      }
      // ClassCastException here means the layout's root is not a RelativeLayout.
      return new ActivityBsoBinding((RelativeLayout) rootView, appbar, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing ID instead of its raw int value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
