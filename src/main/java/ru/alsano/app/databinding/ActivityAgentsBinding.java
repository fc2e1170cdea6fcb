/*
 * Binds R.layout.activity_agents, exposing its RelativeLayout root through getRoot and its Toolbar
 * appbar as a public final field. The single-argument inflate delegates to the three-argument one,
 * which inflates and then calls bind. bind can also be used on an already inflated tree.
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

public final class ActivityAgentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  /**
   * Reached only from bind, after appbar has been found.
   */
  private ActivityAgentsBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached, and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // A null result means the tree under rootView has no view with this ID. The ID is kept so
      // the message can name it.
      Toolbar appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }
      return new ActivityAgentsBinding((RelativeLayout) rootView, appbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with appbar absent, the message reads "Missing required view with ID: " followed by
    // a name ending in :id/appbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
