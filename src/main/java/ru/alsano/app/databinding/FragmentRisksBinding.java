/*
 * Binds the risks screen, whose layout needs only a single list view under a RelativeLayout root.
 * inflate builds the tree from fragment_risks, and bind finds the list or throws, naming the
 * missing id.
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
import ru.alsano.app.component.list.policy.RisksListView;

/**
 * Holds two views only, so building a binding costs one lookup.
 */
@SuppressWarnings("ALL")
public final class FragmentRisksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RisksListView risksList;

  private FragmentRisksBinding(@NonNull RelativeLayout rootView,
      @NonNull RisksListView risksList) {
    this.rootView = rootView;
    this.risksList = risksList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRisksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRisksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned and passed to bind, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_risks, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRisksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.risksList;
      RisksListView risksList = ViewBindings.findChildViewById(rootView, id);
      if (risksList == null) {
        break missingId;
      }

      // The root cast runs after the list is found, so a non-RelativeLayout root throws
      // ClassCastException here.
      return new FragmentRisksBinding((RelativeLayout) rootView, risksList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
