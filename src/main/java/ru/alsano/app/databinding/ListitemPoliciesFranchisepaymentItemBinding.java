/*
 * Binds the franchisepayment list item: a RelativeLayout root and three TextViews kept in final
 * fields. inflate always inflates without attaching, optionally adds the view to the parent, then
 * calls bind, which resolves each child by id in a fixed order and throws naming the first one not
 * found.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemPoliciesFranchisepaymentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  private ListitemPoliciesFranchisepaymentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amount, @NonNull TextView date, @NonNull TextView description) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.description = description;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPoliciesFranchisepaymentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the item is returned detached, ready for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPoliciesFranchisepaymentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passed false so the returned view is the item root; the parent only provides layout params
    // here.
    View root = inflater.inflate(R.layout.listitem_policies_franchisepayment_item, parent, false);
    // A true flag needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPoliciesFranchisepaymentItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Only the first missing child is reported: if date and description were both absent, the
    // message would name date.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a RelativeLayout.
      return new ListitemPoliciesFranchisepaymentItemBinding((RelativeLayout) rootView, amount,
          date, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
