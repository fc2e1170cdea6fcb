/*
 * Holds the fragment_lpus_list layout's RelativeLayout root together with its LpusList and
 * ProgressSpinner children, found once so callers use fields rather than repeated lookups. Both
 * inflate overloads end in bind, which can also be called on a tree inflated elsewhere.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;
import ru.alsano.app.component.list.lpu.LpusList;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentLpusListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LpusList lpusList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentLpusListBinding(@NonNull RelativeLayout rootView, @NonNull LpusList lpusList,
      @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.lpusList = lpusList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLpusListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attaching; the caller adds getRoot to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLpusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lpus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLpusListBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks to the throw with id still set to it; for example, if lpusList is
    // found but spinner is not, the message names spinner.
    missingId: {
      id = R.id.lpusList;
      LpusList lpusList = ViewBindings.findChildViewById(rootView, id);
      if (lpusList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentLpusListBinding((RelativeLayout) rootView, lpusList, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
