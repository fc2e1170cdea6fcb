/*
 * Inflates activity_newcase and keeps typed references to its RelativeLayout root, the appbar
 * Toolbar and the newcaseFragment FrameLayout. The two inflate overloads both end by calling bind
 * on the inflated root. bind looks up each child in order and throws for the first one absent, so
 * a binding never holds a null view.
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

/**
 * Binds activity_newcase: appbar, newcaseFragment under a RelativeLayout root.
 */
public final class ActivityNewcaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final FrameLayout newcaseFragment;

  private ActivityNewcaseBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull FrameLayout newcaseFragment) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.newcaseFragment = newcaseFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root rather than the parent, keeping bind's
    // cast valid.
    View root = inflater.inflate(R.layout.activity_newcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewcaseBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
      // A missing appbar ends the search, so newcaseFragment goes unchecked and only appbar is
      // reported.
      if (appbar == null) {
        break missingId;
      }

      id = R.id.newcaseFragment;
      FrameLayout newcaseFragment = ViewBindings.findChildViewById(rootView, id);
      if (newcaseFragment == null) {
        break missingId;
      }

      return new ActivityNewcaseBinding((RelativeLayout) rootView, appbar, newcaseFragment);
    }
    // The int id is turned into its resource name, for example one ending in id/newcaseFragment,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
