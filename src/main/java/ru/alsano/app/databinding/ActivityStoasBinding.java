/*
 * Gives typed access to the views of the activity_stoas layout: the toolbar, ViewPager and
 * TabLayout under a RelativeLayout root. inflate builds the tree and hands the root to bind. bind
 * looks up appbar, pager and tabs in that order and throws on the first one missing, so the
 * message names the earliest absent view even when several are gone. The binding itself does not
 * connect the tabs to the pager.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.alsano.app.R;

/**
 * Binds activity_stoas: appbar, pager, tabs under a RelativeLayout root.
 */
public final class ActivityStoasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  private ActivityStoasBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull ViewPager pager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoasBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stoas, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since the inflate call above never attaches by itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoasBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // All three views were found; a root that is not a RelativeLayout fails the cast here.
      return new ActivityStoasBinding((RelativeLayout) rootView, appbar, pager, tabs);
    }
    // This is the full resource name, for example ru.alsano.app:id/tabs when only the tab strip is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
