/*
 * Turns the fragment_franchise_payment layout into a binding with an amount field, a pay button,
 * an info block, a payment form, a policy number label and a spinner. The inflate overloads create
 * the tree and pass its root to bind. The bind method resolves the six ids one by one and
 * constructs the binding only if all of them are found. Otherwise it throws, naming the first
 * absent id.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.payment.PaymentForm;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentFranchisePaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText amount;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final LinearLayout infoForm;

  @NonNull
  public final PaymentForm paymentForm;

  @NonNull
  public final TextView policyNumber;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentFranchisePaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText amount, @NonNull Button btnPay, @NonNull LinearLayout infoForm,
      @NonNull PaymentForm paymentForm, @NonNull TextView policyNumber,
      @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnPay = btnPay;
    this.infoForm = infoForm;
    this.paymentForm = paymentForm;
    this.policyNumber = policyNumber;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFranchisePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached, parentless inflate; no layout params from a container are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFranchisePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so attaching is done separately
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_franchise_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFranchisePaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // A break leaves the block with id still set to the id that failed. If amount, btnPay and
    // infoForm are present but paymentForm is missing, the message names paymentForm, and
    // policyNumber and spinner are never looked up.
    missingId: {
      id = R.id.amount;
      MaterialEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.infoForm;
      LinearLayout infoForm = ViewBindings.findChildViewById(rootView, id);
      if (infoForm == null) {
        break missingId;
      }

      id = R.id.paymentForm;
      PaymentForm paymentForm = ViewBindings.findChildViewById(rootView, id);
      if (paymentForm == null) {
        break missingId;
      }

      id = R.id.policyNumber;
      TextView policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new FragmentFranchisePaymentBinding((RelativeLayout) rootView, amount, btnPay,
          infoForm, paymentForm, policyNumber, spinner);
    }
    // Converts the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
