/*
 * Inflates activity_evacuation and holds its appbar toolbar and the evacuationFragment frame as
 * final, non-null fields. The inflate overloads build the view tree and pass its root to bind,
 * which checks the two ids in order and throws a NullPointerException for the first one absent.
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
 * Binds activity_evacuation: appbar, evacuationFragment under a RelativeLayout root.
 */
public final class ActivityEvacuationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final FrameLayout evacuationFragment;

  private ActivityEvacuationBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull FrameLayout evacuationFragment) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.evacuationFragment = evacuationFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvacuationBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvacuationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false applies parent's layout params to the root and returns that
    // root, which bind then searches.
    View root = inflater.inflate(R.layout.activity_evacuation, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvacuationBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.evacuationFragment;
      FrameLayout evacuationFragment = ViewBindings.findChildViewById(rootView, id);
      if (evacuationFragment == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass.
      return new ActivityEvacuationBinding((RelativeLayout) rootView, appbar, evacuationFragment);
    }
    // E.g. a layout lacking only evacuationFragment produces a message ending in
    // id/evacuationFragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
