/*
 * Binds the fragment_dms_choice_risk_selector layout, whose RelativeLayout root must contain a
 * DmsChoiceRiskListView with id risksList and a ProgressSpinner with id spinner. inflate creates
 * the tree and hands it to bind, which finds both views and returns the binding, or throws a
 * NullPointerException naming the first id it could not find.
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
import ru.alsano.app.component.list.lpu.DmsChoiceRiskListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentDmsChoiceRiskSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DmsChoiceRiskListView risksList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentDmsChoiceRiskSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull DmsChoiceRiskListView risksList, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.risksList = risksList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmsChoiceRiskSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsChoiceRiskSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dms_choice_risk_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsChoiceRiskSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // risksList is looked up before spinner, so when both are missing the message names risksList.
    missingId: {
      id = R.id.risksList;
      DmsChoiceRiskListView risksList = ViewBindings.findChildViewById(rootView, id);
      if (risksList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new FragmentDmsChoiceRiskSelectorBinding((RelativeLayout) rootView, risksList, spinner);
    }
    // Only a break reaches here, so id is the missing view's id; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
