/*
 * Inflates activity_offices and holds its RelativeLayout root and four children: the appbar
 * Toolbar, the btnFilter ImageView, a ViewPager and a TabLayout. The inflate overloads end in
 * bind. bind resolves the children in the order appbar, btnFilter, pager, tabs and throws for the
 * first one missing.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binds activity_offices: appbar, btnFilter, pager, tabs under a RelativeLayout root.
 */
public final class ActivityOfficesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar appbar;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  private ActivityOfficesBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar appbar,
      @NonNull ImageView btnFilter, @NonNull ViewPager pager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnFilter = btnFilter;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so the returned view is the layout root; attaching is done
    // separately and only on request.
    View root = inflater.inflate(R.layout.activity_offices, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficesBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appbar;
      Toolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      // findChildViewById is generic, so a view with this id that is not an ImageView throws
      // ClassCastException instead of returning null.
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        // Because lookups are sequential, if pager and tabs are both missing the message names
        // pager and tabs is never looked up.
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ActivityOfficesBinding((RelativeLayout) rootView, appbar, btnFilter, pager, tabs);
    }
    // getResourceName turns the numeric id into a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
