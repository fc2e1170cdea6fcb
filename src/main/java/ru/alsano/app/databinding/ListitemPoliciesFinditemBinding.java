/*
 * Wraps the finditem list entry, whose binding holds only its LinearLayout root and no child
 * views. The inflate overloads inflate detached, attach by hand if asked, and hand the root to
 * bind.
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

public final class ListitemPoliciesFinditemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListitemPoliciesFinditemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPoliciesFinditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPoliciesFinditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the return value stays the item root and not the
    // parent.
    View root = inflater.inflate(R.layout.listitem_policies_finditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPoliciesFinditemBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation before the cast to
    // LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListitemPoliciesFinditemBinding((LinearLayout) rootView);
  }
}
