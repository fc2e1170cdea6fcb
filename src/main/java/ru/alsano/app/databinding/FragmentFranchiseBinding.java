/*
 * Turns the fragment_franchise layout into a binding whose final fields hold the balance views,
 * the payments list and a progress spinner. Either inflate overload builds the tree and delegates
 * to bind. The bind method checks all eight required ids in field order and stops at the first one
 * that is absent. A binding is returned only when every lookup succeeds; otherwise bind throws an
 * exception that names the missing id.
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
import ru.alsano.app.component.list.policy.FranchisePaymentsListView;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentFranchiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final RelativeLayout balanceItem;

  /**
   * balance message
   */
  @NonNull
  public final TextView balanceMessage;

  /**
   * Balance name
   */
  @NonNull
  public final TextView balanceName;

  /**
   * Topup button
   */
  @NonNull
  public final TextView btnTopup;

  /**
   * Payments history caption
   */
  @NonNull
  public final TextView opsHistoryHeader;

  @NonNull
  public final FranchisePaymentsListView opsList;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentFranchiseBinding(@NonNull RelativeLayout rootView, @NonNull TextView balance,
      @NonNull RelativeLayout balanceItem, @NonNull TextView balanceMessage,
      @NonNull TextView balanceName, @NonNull TextView btnTopup, @NonNull TextView opsHistoryHeader,
      @NonNull FranchisePaymentsListView opsList, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceItem = balanceItem;
    this.balanceMessage = balanceMessage;
    this.balanceName = balanceName;
    this.btnTopup = btnTopup;
    this.opsHistoryHeader = opsHistoryHeader;
    this.opsList = opsList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFranchiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root; the caller must place getRoot() into
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFranchiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent only supplies layout params. With attachToParent
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_franchise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFranchiseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Lookups run in a fixed order, and id is set before each one. If balance and balanceItem
    // exist but balanceMessage does not, id holds the balanceMessage id when the break exits, and
    // the last five ids are never searched.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceItem;
      RelativeLayout balanceItem = ViewBindings.findChildViewById(rootView, id);
      if (balanceItem == null) {
        break missingId;
      }

      id = R.id.balanceMessage;
      TextView balanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (balanceMessage == null) {
        break missingId;
      }

      id = R.id.balanceName;
      TextView balanceName = ViewBindings.findChildViewById(rootView, id);
      if (balanceName == null) {
        break missingId;
      }

      id = R.id.btnTopup;
      TextView btnTopup = ViewBindings.findChildViewById(rootView, id);
      if (btnTopup == null) {
        break missingId;
      }

      id = R.id.opsHistoryHeader;
      TextView opsHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (opsHistoryHeader == null) {
        break missingId;
      }

      id = R.id.opsList;
      FranchisePaymentsListView opsList = ViewBindings.findChildViewById(rootView, id);
      if (opsList == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new FragmentFranchiseBinding((RelativeLayout) rootView, balance, balanceItem,
          balanceMessage, balanceName, btnTopup, opsHistoryHeader, opsList, spinner);
    }
    // This line is reached only through a break, so id is always the id of a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
