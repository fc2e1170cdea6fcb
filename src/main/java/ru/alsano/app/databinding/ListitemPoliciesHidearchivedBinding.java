/*
 * Wraps the hidearchived list entry, a layout whose binding keeps only the LinearLayout root.
 * Inflation is always unattached, with an optional manual addView, and ends in bind.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alsano.app.R;

public final class ListitemPoliciesHidearchivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListitemPoliciesHidearchivedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPoliciesHidearchivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPoliciesHidearchivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the item root; a given parent still sets its
    // layout params.
    View root = inflater.inflate(R.layout.listitem_policies_hidearchived, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPoliciesHidearchivedBinding bind(@NonNull View rootView) {
    // This is the only check before the cast; a root that is not a LinearLayout fails with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListitemPoliciesHidearchivedBinding((LinearLayout) rootView);
  }
}
