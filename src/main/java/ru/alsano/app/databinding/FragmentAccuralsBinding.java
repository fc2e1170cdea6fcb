/*
 * Binds the fragment_accurals layout to typed fields for its accruals list, payment form and
 * progress spinner, all held under a RelativeLayout root. inflate builds the tree and passes it to
 * bind. bind checks each child by id in turn and throws at the first one absent, so a returned
 * instance never holds a null view.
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
import ru.alsano.app.component.list.policy.AcrualsListView;
import ru.alsano.app.component.payment.PaymentForm;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentAccuralsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AcrualsListView acrualsList;

  @NonNull
  public final PaymentForm paymentForm;

  @NonNull
  public final ProgressSpinner spinner;

  private FragmentAccuralsBinding(@NonNull RelativeLayout rootView,
      @NonNull AcrualsListView acrualsList, @NonNull PaymentForm paymentForm,
      @NonNull ProgressSpinner spinner) {
    this.rootView = rootView;
    this.acrualsList = acrualsList;
    this.paymentForm = paymentForm;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccuralsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccuralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, and parent only supplies layout params.
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accurals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccuralsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each lookup, so after a break it names the view that could not be
      // found.
      id = R.id.acrualsList;
      AcrualsListView acrualsList = ViewBindings.findChildViewById(rootView, id);
      if (acrualsList == null) {
        break missingId;
      }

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

      // Reached only when acrualsList, paymentForm and spinner were all found. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentAccuralsBinding((RelativeLayout) rootView, acrualsList, paymentForm,
          spinner);
    }
    // For example, if the spinner is absent, id holds R.id.spinner and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
