/*
 * Inflates activity_medswiss_lpu and keeps its RelativeLayout root and the single lpuFragment
 * FrameLayout. This layout has no toolbar, so bind checks only one required child. bind either
 * returns the binding or throws naming lpuFragment.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

/**
 * Binds activity_medswiss_lpu: the lpuFragment container under a RelativeLayout root.
 */
public final class ActivityMedswissLpuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout lpuFragment;

  private ActivityMedswissLpuBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout lpuFragment) {
    this.rootView = rootView;
    this.lpuFragment = lpuFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedswissLpuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedswissLpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.activity_medswiss_lpu, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedswissLpuBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.lpuFragment;
      FrameLayout lpuFragment = ViewBindings.findChildViewById(rootView, id);
      // With only one required view, any failure here always reports lpuFragment.
      if (lpuFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityMedswissLpuBinding((RelativeLayout) rootView, lpuFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
