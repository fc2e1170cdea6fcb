/*
 * Lets callers inflate R.layout.taldavel_button, or wrap a view already inflated from it. Both
 * inflate overloads end in bind, which only null-checks and casts the root.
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

/**
 * Binding for R.layout.taldavel_button, whose root is a LinearLayout; no child views are exposed.
 */
public final class TaldavelButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TaldavelButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaldavelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no container layout params
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaldavelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.taldavel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaldavelButtonBinding bind(@NonNull View rootView) {
    // A null root fails here by name, since the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TaldavelButtonBinding((LinearLayout) rootView);
  }
}
