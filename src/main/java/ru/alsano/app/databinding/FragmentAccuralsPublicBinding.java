/*
 * Binds the fragment_accurals_public layout, which has a payment form and a progress spinner under
 * a RelativeLayout root and no accruals list, to typed fields. inflate builds the tree and passes
 * its root to bind. bind either returns an instance holding both children or throws with the first
 * missing id's resource name.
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
import ru.alsano.app.component.payment.PaymentForm;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentAccuralsPublicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PaymentForm paymentForm;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentAccuralsPublicBinding(@NonNull RelativeLayout rootView,
      @NonNull PaymentForm paymentForm, @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.paymentForm = paymentForm;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccuralsPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccuralsPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the RelativeLayout root as the returned view. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_accurals_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccuralsPublicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // paymentForm is checked before spinner, so if both are absent only paymentForm is reported.
      id = R.id.paymentForm;
      PaymentForm paymentForm = ViewBindings.findChildViewById(rootView, id);
      if (paymentForm == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, and a root of any other type throws
      // ClassCastException.
      return new FragmentAccuralsPublicBinding((RelativeLayout) rootView, paymentForm, spinner);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
