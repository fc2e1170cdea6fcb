/*
 * Wraps the views of the fragment_dmsvisits layout so callers reach the spinner and the visits
 * list through typed, non-null fields instead of repeated lookups. Both inflate overloads build
 * the view tree and hand it to bind. bind checks that both required children exist, casts the root
 * to RelativeLayout and builds the holder. A caller that already has an inflated view can call
 * bind directly.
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
import ru.alsano.app.component.list.policy.VisitsListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentDmsvisitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final VisitsListView visitsList;

  private FragmentDmsvisitsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressSpinner spinner, @NonNull VisitsListView visitsList) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.visitsList = visitsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmsvisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsvisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the explicit addView below does any attaching when it
    // is requested; a given parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_dmsvisits, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or this throws
      // NullPointerException; the one-argument overload passes false, so it never reaches this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsvisitsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.visitsList;
      VisitsListView visitsList = ViewBindings.findChildViewById(rootView, id);
      if (visitsList == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top-level view is not a RelativeLayout
      // fails here with ClassCastException.
      return new FragmentDmsvisitsBinding((RelativeLayout) rootView, spinner, visitsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
