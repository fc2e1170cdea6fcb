/*
 * Binds the smallest of these layouts, which has just a list view and a spinner. inflate creates
 * the tree and calls bind, which requires both ids and throws with the first missing one's
 * resource name.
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
import ru.alsano.app.component.list.medswiss.LpusListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentMedswissLpusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * LpusListView is a project class; the lpusList id must resolve to that class or the lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LpusListView lpusList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentMedswissLpusBinding(@NonNull RelativeLayout rootView,
      @NonNull LpusListView lpusList, @NonNull ProgressSpinner spinner) {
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
  public static FragmentMedswissLpusBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedswissLpusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params and the returned view is the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_medswiss_lpus, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedswissLpusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // lpusList is checked before spinner, so if both are missing the message names lpusList.
      id = R.id.lpusList;
      LpusListView lpusList = ViewBindings.findChildViewById(rootView, id);
      if (lpusList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass.
      return new FragmentMedswissLpusBinding((RelativeLayout) rootView, lpusList, spinner);
    }
    // The failing id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
