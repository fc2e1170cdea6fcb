/*
 * Wraps the showarchived list entry, whose binding holds only the LinearLayout root and no
 * children. Inflation is always unattached, with an optional manual addView, and ends in bind.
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

public final class ListitemPoliciesShowarchivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListitemPoliciesShowarchivedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPoliciesShowarchivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPoliciesShowarchivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the item root rather than the parent.
    View root = inflater.inflate(R.layout.listitem_policies_showarchived, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPoliciesShowarchivedBinding bind(@NonNull View rootView) {
    // This is the only check before the cast; a root that is not a LinearLayout fails with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListitemPoliciesShowarchivedBinding((LinearLayout) rootView);
  }
}
