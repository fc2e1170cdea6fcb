/*
 * Wraps the view tree of R.layout.activity_about and keeps final references to its RelativeLayout
 * root and to the Toolbar with ID appbar. Callers either inflate the layout, which hands the new
 * tree to bind, or call bind on a tree they already have. bind checks that the child is present
 * and only then creates the instance.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  /**
   * Private, so every instance comes from bind, which has already found appbar in the tree.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but a non-null parent still supplies layout params for
    // root. Attaching is done by hand below, so attachToParent true needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      Toolbar appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }
      return new ActivityAboutBinding((RelativeLayout) rootView, appbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name in package:type/entry form, for example one ending
    // in :id/appbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
