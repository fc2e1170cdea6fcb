/*
 * Binds the risk list item: a LinearLayout root and two TextViews kept in final fields. Both
 * inflate overloads inflate detached, optionally attach by hand, and pass the root to bind, which
 * finds each child by id and throws naming the first id not found.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemPoliciesRiskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView riskDetails;

  @NonNull
  public final TextView riskName;

  private ListitemPoliciesRiskItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView riskDetails, @NonNull TextView riskName) {
    this.rootView = rootView;
    this.riskDetails = riskDetails;
    this.riskName = riskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPoliciesRiskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPoliciesRiskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the item root; a non-null parent still sets layout
    // params.
    View root = inflater.inflate(R.layout.listitem_policies_risk_item, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPoliciesRiskItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // With riskDetails missing, riskName is not checked and riskDetails alone is named.
    missingId: {
      id = R.id.riskDetails;
      TextView riskDetails = ViewBindings.findChildViewById(rootView, id);
      if (riskDetails == null) {
        break missingId;
      }

      id = R.id.riskName;
      TextView riskName = ViewBindings.findChildViewById(rootView, id);
      if (riskName == null) {
        break missingId;
      }

      // Both children were found; the cast requires the root to be a LinearLayout.
      return new ListitemPoliciesRiskItemBinding((LinearLayout) rootView, riskDetails, riskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
