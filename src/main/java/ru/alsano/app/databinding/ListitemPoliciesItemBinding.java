/*
 * Binds the policies list item: a RelativeLayout root with four TextViews and one ImageView, each
 * held in a final field. inflate always inflates without attaching, optionally adds to the parent,
 * then calls bind, which looks the children up by id in a fixed order and throws naming the first
 * that is absent.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemPoliciesItemBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind casts into it, so the item layout's root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView policyDates;

  @NonNull
  public final ImageView policyIcon;

  @NonNull
  public final TextView policyInfo;

  @NonNull
  public final TextView policyName;

  @NonNull
  public final TextView policyNumber;

  private ListitemPoliciesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView policyDates, @NonNull ImageView policyIcon, @NonNull TextView policyInfo,
      @NonNull TextView policyName, @NonNull TextView policyNumber) {
    this.rootView = rootView;
    this.policyDates = policyDates;
    this.policyIcon = policyIcon;
    this.policyInfo = policyInfo;
    this.policyName = policyName;
    this.policyNumber = policyNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPoliciesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached item with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPoliciesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root instead of the parent; attaching, if asked,
    // happens just below.
    View root = inflater.inflate(R.layout.listitem_policies_item, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView runs on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPoliciesItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookup order decides which id is reported: with policyIcon and policyNumber both missing,
    // only policyIcon is named because the block exits at its check.
    missingId: {
      id = R.id.policyDates;
      TextView policyDates = ViewBindings.findChildViewById(rootView, id);
      if (policyDates == null) {
        break missingId;
      }

      id = R.id.policyIcon;
      ImageView policyIcon = ViewBindings.findChildViewById(rootView, id);
      if (policyIcon == null) {
        break missingId;
      }

      id = R.id.policyInfo;
      TextView policyInfo = ViewBindings.findChildViewById(rootView, id);
      if (policyInfo == null) {
        break missingId;
      }

      id = R.id.policyName;
      TextView policyName = ViewBindings.findChildViewById(rootView, id);
      if (policyName == null) {
        break missingId;
      }

      id = R.id.policyNumber;
      TextView policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      // Reached only with all five children present; the cast fails if the root is not a
      // RelativeLayout.
      return new ListitemPoliciesItemBinding((RelativeLayout) rootView, policyDates, policyIcon,
          policyInfo, policyName, policyNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
