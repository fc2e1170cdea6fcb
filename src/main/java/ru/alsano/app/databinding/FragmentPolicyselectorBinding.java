/*
 * Binds the policy selector layout, a RelativeLayout root holding a policies list and a progress
 * spinner, reached through inflate or bind. bind checks both children before the private
 * constructor runs, so neither field is ever null.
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
import ru.alsano.app.component.list.policy.PoliciesListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentPolicyselectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PoliciesListView policiesList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentPolicyselectorBinding(@NonNull RelativeLayout rootView,
      @NonNull PoliciesListView policiesList, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.policiesList = policiesList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyselectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params and the inflated root is
    // returned. Attaching is done by addView just below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_policyselector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyselectorBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // policiesList is checked first, so if both views are absent the message names policiesList
    // and the spinner lookup never happens.
    missingId: {
      id = R.id.policiesList;
      PoliciesListView policiesList = ViewBindings.findChildViewById(rootView, id);
      if (policiesList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a RelativeLayout.
      return new FragmentPolicyselectorBinding((RelativeLayout) rootView, policiesList, spinner);
    }
    // The exception type is NullPointerException even though the cause is a missing layout id, so
    // callers catching by type must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
