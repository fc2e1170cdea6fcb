/*
 * Holds typed references to the views of the fragment_notifications layout: an empty-state text, a
 * swipe-to-refresh wrapper, the notifications list and a progress spinner. The inflate overloads
 * create the tree and pass its root to bind, which looks up each required child in order. A
 * missing child stops binding with a NullPointerException naming its id. The layoutRoot field is
 * the root FrameLayout itself rather than a looked-up child.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;
import ru.alsano.app.component.list.notifications.NotificationsList;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyStub;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final SwipeRefreshLayout listRefresher;

  @NonNull
  public final NotificationsList notificationsList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentNotificationsBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyStub,
      @NonNull FrameLayout layoutRoot, @NonNull SwipeRefreshLayout listRefresher,
      @NonNull NotificationsList notificationsList, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.layoutRoot = layoutRoot;
    this.listRefresher = listRefresher;
    this.notificationsList = notificationsList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching is done by addView, so the value handed to bind is
    // always the inflated FrameLayout and never the parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Failed lookups jump past the return to the shared throw below, carrying the failing id in
    // id.
    missingId: {
      id = R.id.emptyStub;
      TextView emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      // Taken from the root by cast, with no lookup or null check, because the child search does
      // not cover the root view. layoutRoot and rootView are therefore the same object.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.listRefresher;
      SwipeRefreshLayout listRefresher = ViewBindings.findChildViewById(rootView, id);
      if (listRefresher == null) {
        break missingId;
      }

      id = R.id.notificationsList;
      NotificationsList notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Every argument here is non-null, because each lookup either succeeded or left the block
      // before this line.
      return new FragmentNotificationsBinding((FrameLayout) rootView, emptyStub, layoutRoot,
          listRefresher, notificationsList, spinner);
    }
    // For example, if spinner is absent, id is R.id.spinner here and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
