/*
 * Binds the four text views of a claim list item inside a RelativeLayout root. The inflate
 * overloads build the view tree and pass it to bind. bind searches actNumber, claimDate, claimName
 * and claimStatus in that order. It throws on the first one missing and otherwise returns a
 * binding holding all four.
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

public final class ListitemPoliciesClaimItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actNumber;

  @NonNull
  public final TextView claimDate;

  @NonNull
  public final TextView claimName;

  @NonNull
  public final TextView claimStatus;

  /**
   * Private so bind is the single source of instances. The four TextView parameters must stay in
   * the order bind passes them, because a swap would still compile.
   */
  private ListitemPoliciesClaimItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actNumber, @NonNull TextView claimDate, @NonNull TextView claimName,
      @NonNull TextView claimStatus) {
    this.rootView = rootView;
    this.actNumber = actNumber;
    this.claimDate = claimDate;
    this.claimName = claimName;
    this.claimStatus = claimStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPoliciesClaimItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPoliciesClaimItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The following addView does it instead, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_policies_claim_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPoliciesClaimItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that leaving the block by break keeps the ID of the view
    // just found missing. For example, if actNumber and claimDate exist but claimName does not,
    // the message names claimName.
    missingId: {
      id = R.id.actNumber;
      TextView actNumber = ViewBindings.findChildViewById(rootView, id);
      if (actNumber == null) {
        break missingId;
      }

      id = R.id.claimDate;
      TextView claimDate = ViewBindings.findChildViewById(rootView, id);
      if (claimDate == null) {
        break missingId;
      }

      id = R.id.claimName;
      TextView claimName = ViewBindings.findChildViewById(rootView, id);
      if (claimName == null) {
        break missingId;
      }

      id = R.id.claimStatus;
      TextView claimStatus = ViewBindings.findChildViewById(rootView, id);
      if (claimStatus == null) {
        break missingId;
      }

      // Reached only after all four lookups return views. The root must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new ListitemPoliciesClaimItemBinding((RelativeLayout) rootView, actNumber, claimDate,
          claimName, claimStatus);
    }
    // The integer ID is resolved to its package:id/name form through the root's Resources before
    // it is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
