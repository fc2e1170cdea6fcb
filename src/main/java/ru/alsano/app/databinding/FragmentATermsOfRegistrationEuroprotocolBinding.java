/*
 * Binds the views of the fragment_a_terms_of_registration_europrotocol layout to typed fields for
 * a screen with a heading, body text, a list and a next button under a NestedScrollView root.
 * inflate builds the tree and hands its root to bind. bind resolves each child by id and throws at
 * the first one missing, so a returned instance always has every field set.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alsano.app.R;

public final class FragmentATermsOfRegistrationEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final RecyclerView rvTerms;

  @NonNull
  public final TextView tvBodyTwo;

  @NonNull
  public final TextView tvHead;

  private FragmentATermsOfRegistrationEuroprotocolBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnNext, @NonNull RecyclerView rvTerms, @NonNull TextView tvBodyTwo,
      @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rvTerms = rvTerms;
    this.tvBodyTwo = tvBodyTwo;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentATermsOfRegistrationEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No container is given, so the root gets no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentATermsOfRegistrationEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the NestedScrollView root itself rather than parent, whose
    // only role here is to supply layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_a_terms_of_registration_europrotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentATermsOfRegistrationEuroprotocolBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in the order btn_next, rv_terms, tv_body_two, tv_head, and the
    // first null breaks out of this block.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rv_terms;
      RecyclerView rvTerms = ViewBindings.findChildViewById(rootView, id);
      if (rvTerms == null) {
        break missingId;
      }

      id = R.id.tv_body_two;
      TextView tvBodyTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyTwo == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // The root is cast only here, once all four children are found. A root that is not a
      // NestedScrollView throws ClassCastException.
      return new FragmentATermsOfRegistrationEuroprotocolBinding((NestedScrollView) rootView, btnNext,
          rvTerms, tvBodyTwo, tvHead);
    }
    // id still holds the failing lookup's value. With tv_body_two absent, for example, the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
