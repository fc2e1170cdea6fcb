/*
 * Binds R.layout.activity_claims, a RelativeLayout root with a Toolbar appbar and a FrameLayout
 * claimsFragment. Both inflate overloads finish in bind, which finds appbar and then
 * claimsFragment. bind returns a binding only when both exist and otherwise throws naming the
 * first missing ID.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ActivityClaimsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  /**
   * Only a reference to the frame; this class puts nothing in it.
   */
  @NonNull
  public final FrameLayout claimsFragment;

  /**
   * Private: bind is the only way in, so both fields are checked before they are stored.
   */
  private ActivityClaimsBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull FrameLayout claimsFragment) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.claimsFragment = claimsFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent supplies layout params; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params here. addView below is what attaches, and it
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_claims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaimsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      Toolbar appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }
      // Reached only after appbar was found, so a message naming claimsFragment means appbar
      // exists.
      FrameLayout claimsFragment = ViewBindings.findChildViewById(rootView, R.id.claimsFragment);
      if (claimsFragment == null) {
        id = R.id.claimsFragment;
        break missingId;
      }
      return new ActivityClaimsBinding((RelativeLayout) rootView, appbar, claimsFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException text ends with the package:type/entry resource name of the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
