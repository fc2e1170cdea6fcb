/*
 * Wraps a one-TextView list-item layout with a RelativeLayout root; bind verifies the specialist
 * child exists, then builds the binding, and both inflate methods end in bind.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemLpuSpecialistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once in the constructor and never null after bind returns normally.
   */
  @NonNull
  public final TextView specialist;

  private ListitemLpuSpecialistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView specialist) {
    this.rootView = rootView;
    this.specialist = specialist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLpuSpecialistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLpuSpecialistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent if it is non-null; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.listitem_lpu_specialist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLpuSpecialistItemBinding bind(@NonNull View rootView) {
    // The lookup searches only below this root, so the same id in other layouts does not
    // interfere.
    TextView specialist = ViewBindings.findChildViewById(rootView, R.id.specialist);
    if (specialist == null) {
      String missingId = rootView.getResources().getResourceName(R.id.specialist);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListitemLpuSpecialistItemBinding((RelativeLayout) rootView, specialist);
  }
}
