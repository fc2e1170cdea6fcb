/*
 * Holds direct references to the policies layout's views: the RelativeLayout root, a
 * PoliciesListView and a ProgressSpinner. Callers get an instance either through inflate, which
 * always ends in bind, or by calling bind on a view they already inflated. Either way the two
 * lookups run in a fixed order, and the first one that fails stops construction, so a returned
 * binding never carries a null view.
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

public final class FragmentPoliciesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PoliciesListView policiesList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentPoliciesBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no LayoutParams for the root and its layout_
    // attributes have no effect until some parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_policies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoliciesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.policiesList;
      PoliciesListView policiesList = ViewBindings.findChildViewById(rootView, id);
      if (policiesList == null) {
        break missingId;
      }

      // Reached only when policiesList was found. If both views are missing, the error names
      // policiesList because that lookup runs first.
      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new FragmentPoliciesBinding((RelativeLayout) rootView, policiesList, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
