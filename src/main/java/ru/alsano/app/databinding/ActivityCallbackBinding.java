/*
 * Binds R.layout.activity_callback, exposing its RelativeLayout root through getRoot and its
 * Toolbar appbar as a field. Every inflate path goes through bind, which fails with
 * NullPointerException if appbar is absent, so a returned binding always has it set.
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

public final class ActivityCallbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  /**
   * Called only from bind, once appbar is known to be non-null.
   */
  private ActivityCallbackBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached root whose XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating rather than by the inflater, so attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallbackBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      Toolbar appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }
      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityCallbackBinding((RelativeLayout) rootView, appbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking appbar yields a message ending in :id/appbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
