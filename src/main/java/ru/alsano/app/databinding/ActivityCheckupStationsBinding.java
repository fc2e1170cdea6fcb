/*
 * Binds R.layout.activity_checkup_stations, a RelativeLayout root holding a Toolbar appbar, a
 * ViewPager pager and a TabLayout tabs. inflate builds the tree and calls bind. bind resolves the
 * three views in the order appbar, pager, tabs and throws on the first one missing. The binding
 * only finds these views and does not connect tabs to pager.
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

public final class ActivityCheckupStationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  /**
   * Holds no adapter from this class; pages must be supplied by whoever uses the binding.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  private ActivityCheckupStationsBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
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
  public static ActivityCheckupStationsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attach false leave the root detached, without its XML layout params
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckupStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attaching under the caller's
    // control; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_checkup_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckupStationsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      Toolbar appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }
      ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        id = R.id.pager;
        break missingId;
      }
      // Checked last. For example, a layout missing both pager and tabs reports pager.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
      if (tabs == null) {
        id = R.id.tabs;
        break missingId;
      }
      // The root view must be a RelativeLayout for this cast to succeed.
      return new ActivityCheckupStationsBinding((RelativeLayout) rootView, appbar, pager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the resource name, such as one ending in :id/tabs, instead of the bare int
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
