/*
 * Inflates activity_dmsvisits and binds its appbar toolbar and visitsFragment frame. However the
 * binding is built, bind checks both ids in order and constructs it only when each is present, so
 * the public fields are never null.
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
 * Binds activity_dmsvisits: appbar, visitsFragment under a RelativeLayout root.
 */
public final class ActivityDmsvisitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final FrameLayout visitsFragment;

  private ActivityDmsvisitsBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull FrameLayout visitsFragment) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.visitsFragment = visitsFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmsvisitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmsvisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is returned as is so bind can search below it, and
    // it is added to parent by hand afterwards.
    View root = inflater.inflate(R.layout.activity_dmsvisits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmsvisitsBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id.
    int id;
    missingId: {
      // appbar is looked up first, so a layout lacking both views reports appbar.
      id = R.id.appbar;
      Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.visitsFragment;
      FrameLayout visitsFragment = ViewBindings.findChildViewById(rootView, id);
      if (visitsFragment == null) {
        break missingId;
      }

      return new ActivityDmsvisitsBinding((RelativeLayout) rootView, appbar, visitsFragment);
    }
    // The message carries the resource name of the failing id rather than its bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
