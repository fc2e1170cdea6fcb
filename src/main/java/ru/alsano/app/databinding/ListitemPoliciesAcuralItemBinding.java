/*
 * Binds the views of a policy list item with a payment action: amounts, dates, policy details and
 * a product block with icon and name under a LinearLayout root. The inflate overloads create the
 * view tree and forward it to bind. bind looks up nine children in alphabetical order of their IDs
 * and stops at the first absent one. It reports that child in a NullPointerException and builds
 * the binding only when all nine exist.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

/**
 * Every public field is final and non-null, so holders can read them without null checks once the
 * binding exists.
 */
public final class ListitemPoliciesAcuralItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadyPaid;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView btnPayNow;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView policyNumber;

  @NonNull
  public final TextView policyObject;

  /**
   * productIcon and productInfo are looked up with their own types, ImageView and RelativeLayout;
   * the layout must declare matching classes under those IDs.
   */
  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final RelativeLayout productInfo;

  @NonNull
  public final TextView productName;

  /**
   * The constructor takes six TextView parameters in a row. Their order must match the call in
   * bind, since a swap would compile and silently bind the wrong views.
   */
  private ListitemPoliciesAcuralItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyPaid, @NonNull TextView amount, @NonNull TextView btnPayNow,
      @NonNull TextView dueDate, @NonNull TextView policyNumber, @NonNull TextView policyObject,
      @NonNull ImageView productIcon, @NonNull RelativeLayout productInfo,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.alreadyPaid = alreadyPaid;
    this.amount = amount;
    this.btnPayNow = btnPayNow;
    this.dueDate = dueDate;
    this.policyNumber = policyNumber;
    this.policyObject = policyObject;
    this.productIcon = productIcon;
    this.productInfo = productInfo;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPoliciesAcuralItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, producing a detached item the caller must add to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPoliciesAcuralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done with addView only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_policies_acural_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPoliciesAcuralItemBinding bind(@NonNull View rootView) {
    int id;
    // The ID of each lookup is stored in id before searching. After a break, id names the first
    // missing child. For example, if alreadyPaid, amount and btnPayNow are found but dueDate is
    // not, the message names dueDate and the remaining lookups are skipped.
    missingId: {
      id = R.id.alreadyPaid;
      TextView alreadyPaid = ViewBindings.findChildViewById(rootView, id);
      if (alreadyPaid == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      TextView btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.dueDate;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.policyNumber;
      TextView policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      id = R.id.policyObject;
      TextView policyObject = ViewBindings.findChildViewById(rootView, id);
      if (policyObject == null) {
        break missingId;
      }

      id = R.id.productIcon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      // Unlike the TextView lookups, this one expects a RelativeLayout.
      id = R.id.productInfo;
      RelativeLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById never returns rootView
      // itself. A root that is not a LinearLayout throws ClassCastException.
      return new ListitemPoliciesAcuralItemBinding((LinearLayout) rootView, alreadyPaid, amount,
          btnPayNow, dueDate, policyNumber, policyObject, productIcon, productInfo, productName);
    }
    // Reached only via break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
