/*
 * Binds R.layout.activity_dms_choice_clinic, whose RelativeLayout root holds a Toolbar appbar and
 * a FrameLayout clinicFragment. inflate creates the tree from the layout and hands it to bind.
 * bind checks appbar, then clinicFragment, and constructs the binding only if both are found, so
 * neither public field is null.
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

public final class ActivityDmsChoiceClinicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  /**
   * A frame reference only; the binding puts nothing into it.
   */
  @NonNull
  public final FrameLayout clinicFragment;

  private ActivityDmsChoiceClinicBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull FrameLayout clinicFragment) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clinicFragment = clinicFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmsChoiceClinicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no XML layout params
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmsChoiceClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. When attachToParent is true, the manual addView below
    // attaches root and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dms_choice_clinic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmsChoiceClinicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      Toolbar appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }
      // The order of lookups matters: if both views are absent, only appbar is reported.
      FrameLayout clinicFragment = ViewBindings.findChildViewById(rootView, R.id.clinicFragment);
      if (clinicFragment == null) {
        id = R.id.clinicFragment;
        break missingId;
      }
      // The cast needs the layout's root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivityDmsChoiceClinicBinding((RelativeLayout) rootView, appbar, clinicFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree without clinicFragment gives a message ending in :id/clinicFragment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
