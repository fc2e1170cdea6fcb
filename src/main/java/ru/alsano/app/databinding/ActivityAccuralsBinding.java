/*
 * Holds the RelativeLayout root of R.layout.activity_accurals together with its FrameLayout
 * accuralsFragment and Toolbar appbar. Both inflate overloads end in bind. bind finds the two
 * children in the tree and only then calls the private constructor, so every field of a returned
 * instance is non-null.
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

public final class ActivityAccuralsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout accuralsFragment;

  @NonNull
  public final Toolbar appbar;

  private ActivityAccuralsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout accuralsFragment, @NonNull Toolbar appbar) {
    this.rootView = rootView;
    this.accuralsFragment = accuralsFragment;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccuralsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes have no parent to resolve against, and
    // nothing is attached; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccuralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_accurals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccuralsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // accuralsFragment is checked before appbar, so if both are absent the exception names
      // accuralsFragment and appbar is never searched for.
      FrameLayout accuralsFragment = ViewBindings.findChildViewById(rootView, R.id.accuralsFragment);
      if (accuralsFragment == null) {
        id = R.id.accuralsFragment;
        break missingId;
      }
      Toolbar appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a RelativeLayout, which the root
      // field type requires.
      return new ActivityAccuralsBinding((RelativeLayout) rootView, accuralsFragment, appbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int ID into a readable package:type/entry name for the message,
    // ending in :id/appbar when the toolbar is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
