/*
 * Binds a list-item layout with a single TextView under a RelativeLayout root; with one child
 * there is no labelled block, and bind checks and reports that child directly.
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

public final class ListitemLpuInsuredItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view; bind throws if it is absent.
   */
  @NonNull
  public final TextView insured;

  private ListitemLpuInsuredItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView insured) {
    this.rootView = rootView;
    this.insured = insured;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLpuInsuredItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLpuInsuredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, never by the inflater.
    View root = inflater.inflate(R.layout.listitem_lpu_insured_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLpuInsuredItemBinding bind(@NonNull View rootView) {
    TextView insured = ViewBindings.findChildViewById(rootView, R.id.insured);
    if (insured == null) {
      // The id is known here, so the message names R.id.insured without tracking a variable.
      String missingId = rootView.getResources().getResourceName(R.id.insured);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException if the root is not a RelativeLayout.
    return new ListitemLpuInsuredItemBinding((RelativeLayout) rootView, insured);
  }
}
