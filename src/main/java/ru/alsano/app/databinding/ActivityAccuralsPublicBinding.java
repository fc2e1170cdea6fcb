/*
 * Binds R.layout.activity_accurals_public, whose RelativeLayout root must contain a FrameLayout
 * accuralsFragment and a Toolbar appbar. The fields match the accurals binding, but the layout
 * resource differs. inflate produces the tree and passes it to bind, and bind alone checks the
 * children and builds the object through the private constructor.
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

public final class ActivityAccuralsPublicBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout accuralsFragment;

  @NonNull
  public final Toolbar appbar;

  private ActivityAccuralsPublicBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityAccuralsPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccuralsPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because it is passed false. When attachToParent is true,
    // addView joins root to parent afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_accurals_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccuralsPublicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: accuralsFragment first, then appbar.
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
      return new ActivityAccuralsPublicBinding((RelativeLayout) rootView, accuralsFragment, appbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose text ends with the missing view's
    // package:type/entry resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
