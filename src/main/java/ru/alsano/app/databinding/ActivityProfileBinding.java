/*
 * Gives typed access to the views of the activity_profile layout. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id in a fixed order. If all are
 * found, it wraps them in a new binding; otherwise it throws, naming the first id that was
 * missing. The binding keeps only the view references it was built with, so every public field is
 * non-null once construction succeeds.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

/**
 * Binds activity_profile: appbar, btnNotifications, btnToolbarSettings, newNotificationsBadge,
 * profileFragment under a RelativeLayout root.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final FrameLayout btnNotifications;

  @NonNull
  public final ImageView btnToolbarSettings;

  @NonNull
  public final ImageView newNotificationsBadge;

  @NonNull
  public final FrameLayout profileFragment;

  /**
   * Private, because instances come only from bind, which has already checked every argument.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull FrameLayout btnNotifications, @NonNull ImageView btnToolbarSettings,
      @NonNull ImageView newNotificationsBadge, @NonNull FrameLayout profileFragment) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnNotifications = btnNotifications;
    this.btnToolbarSettings = btnToolbarSettings;
    this.newNotificationsBadge = newNotificationsBadge;
    this.profileFragment = profileFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is false even when attaching, so the root is added once by the addView below; the
    // parent is passed only so layout params are generated for it.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      FrameLayout btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btnToolbarSettings;
      ImageView btnToolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarSettings == null) {
        break missingId;
      }

      id = R.id.newNotificationsBadge;
      ImageView newNotificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (newNotificationsBadge == null) {
        break missingId;
      }

      id = R.id.profileFragment;
      FrameLayout profileFragment = ViewBindings.findChildViewById(rootView, id);
      if (profileFragment == null) {
        break missingId;
      }

      return new ActivityProfileBinding((RelativeLayout) rootView, appbar, btnNotifications,
          btnToolbarSettings, newNotificationsBadge, profileFragment);
    }
    // Reached only by a break, so id holds the lookup that failed; a missing badge, for example,
    // puts ru.alsano.app:id/newNotificationsBadge in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
