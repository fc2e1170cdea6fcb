/*
 * Binds the insured-person selector layout, exposing its RelativeLayout root, the list view and
 * the progress spinner. inflate builds the tree and passes its root to bind, which looks up both
 * children in order and throws, naming the first missing id, if either is absent.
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
import ru.alsano.app.component.list.lpu.LpuInsuredsListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentLpuInsuredSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LpuInsuredsListView insuredsList;

  @NonNull
  public final ProgressSpinner spinner;

  /**
   * Private and called only from bind, after both lookups succeed.
   */
  private FragmentLpuInsuredSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull LpuInsuredsListView insuredsList, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.insuredsList = insuredsList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLpuInsuredSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLpuInsuredSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is the layout's root; addView below attaches it
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lpu_insured_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLpuInsuredSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the missing view's id.
    missingId: {
      id = R.id.insuredsList;
      LpuInsuredsListView insuredsList = ViewBindings.findChildViewById(rootView, id);
      if (insuredsList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast.
      return new FragmentLpuInsuredSelectorBinding((RelativeLayout) rootView, insuredsList,
          spinner);
    }
    // Example: if insuredsList is missing, spinner is never searched and the message names only
    // the insuredsList resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
