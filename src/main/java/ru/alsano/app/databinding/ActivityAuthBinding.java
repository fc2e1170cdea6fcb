/*
 * Binds R.layout.activity_auth, a RelativeLayout root holding a Toolbar appbar, a FrameLayout
 * authFragment and an ImageView btnConfirm. inflate builds the tree from the layout and hands it
 * to bind. bind resolves the three children in a fixed order and fails on the first one absent, so
 * a returned binding has all three fields set.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final FrameLayout authFragment;

  @NonNull
  public final ImageView btnConfirm;

  private ActivityAuthBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull FrameLayout authFragment, @NonNull ImageView btnConfirm) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.authFragment = authFragment;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater only for layout params. Whether root joins parent is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      Toolbar appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }
      FrameLayout authFragment = ViewBindings.findChildViewById(rootView, R.id.authFragment);
      if (authFragment == null) {
        id = R.id.authFragment;
        break missingId;
      }
      // Checked last. For example, if authFragment and btnConfirm are both missing, the message
      // names authFragment and btnConfirm is never searched for.
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
      if (btnConfirm == null) {
        id = R.id.btnConfirm;
        break missingId;
      }
      // rootView must itself be a RelativeLayout, or this cast fails before any binding is
      // returned.
      return new ActivityAuthBinding((RelativeLayout) rootView, appbar, authFragment, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Each child ID reaches this point only when its lookup returned null; getResourceName gives
    // its package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
