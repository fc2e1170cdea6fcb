/*
 * Wraps the view tree of the view_item_filterdialog_nothingsfound_stub layout, whose root
 * FrameLayout is exposed twice, as getRoot and as btnFinLoan. Both inflate overloads build the
 * tree and pass it to bind, which checks only that the root is not null and then casts it.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alsano.app.R;

public final class ViewItemFilterdialogNothingsfoundStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnFinLoan;

  private ViewItemFilterdialogNothingsfoundStubBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnFinLoan) {
    this.rootView = rootView;
    this.btnFinLoan = btnFinLoan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFilterdialogNothingsfoundStubBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFilterdialogNothingsfoundStubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added by hand afterwards, so the parent only
    // supplies layout parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_filterdialog_nothingsfound_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFilterdialogNothingsfoundStubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the root itself is the btnFinLoan view, so a root that is not a
    // FrameLayout fails here with ClassCastException.
    FrameLayout btnFinLoan = (FrameLayout) rootView;

    return new ViewItemFilterdialogNothingsfoundStubBinding((FrameLayout) rootView, btnFinLoan);
  }
}
