/*
 * Holds the two views of the fragment_claims layout, a ClaimsListView and a ProgressSpinner, under
 * a RelativeLayout root. inflate inflates the layout and passes its root to bind, which finds both
 * views by id and either builds the binding or throws naming the first missing id.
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
import ru.alsano.app.component.list.policy.ClaimsListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentClaimsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClaimsListView claimsList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentClaimsBinding(@NonNull RelativeLayout rootView,
      @NonNull ClaimsListView claimsList, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.claimsList = claimsList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned and bound; parent only
    // supplies LayoutParams, and attaching when asked needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_claims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      id = R.id.claimsList;
      ClaimsListView claimsList = ViewBindings.findChildViewById(rootView, id);
      if (claimsList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentClaimsBinding((RelativeLayout) rootView, claimsList, spinner);
    }
    // For example, a missing spinner gives the message "Missing required view with ID:
    // ru.alsano.app:id/spinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
