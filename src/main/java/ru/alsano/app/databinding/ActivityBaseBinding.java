/*
 * Binds R.layout.activity_base, a RelativeLayout root with a FrameLayout content, a Toolbar with
 * ID toolbar and an AppBarLayout toolbarLayout. inflate leads to bind, which looks the three up in
 * the order content, toolbar, toolbarLayout. It constructs the binding only when all three are
 * found, and otherwise throws naming the first one missing.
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

import com.google.android.material.appbar.AppBarLayout;

import ru.alsano.app.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found separately from toolbar; the binding does not check how the two views are nested.
   */
  @NonNull
  public final AppBarLayout toolbarLayout;

  private ActivityBaseBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root keeps no XML layout params and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      FrameLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      // findChildViewById searches the subtree under rootView, so toolbar is found even if it sits
      // inside toolbarLayout.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbarLayout);
      if (toolbarLayout == null) {
        id = R.id.toolbarLayout;
        break missingId;
      }
      // The cast requires the layout's root to be a RelativeLayout, matching the type of the
      // rootView field.
      return new ActivityBaseBinding((RelativeLayout) rootView, content, toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if content is absent, the message ends with a name in :id/content form, whatever
    // the state of the other two views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
