/*
 * Gives typed access to the dmsvisit list item: a RelativeLayout root and five TextViews, bound
 * once and kept in final fields. inflate always inflates detached and then delegates to bind,
 * which resolves the children by id in declaration order and throws on the first one not found.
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

public final class ListitemPoliciesDmsvisitItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type matches the cast in bind, so the layout root must be a
   * RelativeLayout.
   */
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

  @NonNull
  public final TextView doctorName;

  private ListitemPoliciesDmsvisitItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actNumber, @NonNull TextView claimDate, @NonNull TextView claimName,
      @NonNull TextView claimStatus, @NonNull TextView doctorName) {
    this.rootView = rootView;
    this.actNumber = actNumber;
    this.claimDate = claimDate;
    this.claimName = claimName;
    this.claimStatus = claimStatus;
    this.doctorName = doctorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPoliciesDmsvisitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent, and it stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPoliciesDmsvisitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root; a given parent still shapes its layout
    // params.
    View root = inflater.inflate(R.layout.listitem_policies_dmsvisit_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPoliciesDmsvisitItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Order matters: when several children are missing, only the earliest in this sequence appears
    // in the message, for example claimDate before doctorName.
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

      id = R.id.doctorName;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      return new ListitemPoliciesDmsvisitItemBinding((RelativeLayout) rootView, actNumber,
          claimDate, claimName, claimStatus, doctorName);
    }
    // getResourceName maps the id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
