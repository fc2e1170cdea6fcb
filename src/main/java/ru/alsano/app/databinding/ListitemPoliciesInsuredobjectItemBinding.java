/*
 * Binds the insuredobject list item: a RelativeLayout root and four TextViews, found once and kept
 * in final fields. The inflate overloads inflate detached, attach manually on request, and pass
 * the root to bind, which either finds every child or throws naming the first id it could not
 * find.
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

public final class ListitemPoliciesInsuredobjectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView franchise;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView risks;

  private ListitemPoliciesInsuredobjectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amount, @NonNull TextView franchise, @NonNull TextView name,
      @NonNull TextView risks) {
    this.rootView = rootView;
    this.amount = amount;
    this.franchise = franchise;
    this.name = name;
    this.risks = risks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPoliciesInsuredobjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller gets a detached item.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPoliciesInsuredobjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the item root; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.listitem_policies_insuredobject_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPoliciesInsuredobjectItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Children are resolved as amount, franchise, name, risks. The first absent one ends the
    // block, so with name missing, risks is never looked up.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.franchise;
      TextView franchise = ViewBindings.findChildViewById(rootView, id);
      if (franchise == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.risks;
      TextView risks = ViewBindings.findChildViewById(rootView, id);
      if (risks == null) {
        break missingId;
      }

      // All four were found; the root must be a RelativeLayout for this cast.
      return new ListitemPoliciesInsuredobjectItemBinding((RelativeLayout) rootView, amount,
          franchise, name, risks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
