/*
 * Binds the fragment_e_participant_selection_europrotocol layout, whose ConstraintLayout root
 * holds two CardView and four TextView children that callers read through public final fields. The
 * inflate overloads build the tree and pass it to bind. bind finds each of the six children, fails
 * fast with the missing id if any is absent, and otherwise builds the holder.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class FragmentEParticipantSelectionEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cvText1 and cvText2 hold CardView objects, while text1 and text2 are separate TextView fields.
   */
  @NonNull
  public final CardView cvText1;

  @NonNull
  public final CardView cvText2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvBody2;

  @NonNull
  public final TextView tvHead;

  private FragmentEParticipantSelectionEuroprotocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvText1, @NonNull CardView cvText2, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView tvBody2, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.cvText1 = cvText1;
    this.cvText2 = cvText2;
    this.text1 = text1;
    this.text2 = text2;
    this.tvBody2 = tvBody2;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEParticipantSelectionEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the root is neither attached nor given parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEParticipantSelectionEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_e_participant_selection_europrotocol, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEParticipantSelectionEuroprotocolBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // The six lookups run in a fixed order; for instance, if only text2 and tvHead are missing,
      // the first three succeed and the exception names text2.
      id = R.id.cv_text1;
      CardView cvText1 = ViewBindings.findChildViewById(rootView, id);
      if (cvText1 == null) {
        break missingId;
      }

      id = R.id.cv_text2;
      CardView cvText2 = ViewBindings.findChildViewById(rootView, id);
      if (cvText2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_body2;
      TextView tvBody2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBody2 == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top-level view is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentEParticipantSelectionEuroprotocolBinding((ConstraintLayout) rootView, cvText1,
          cvText2, text1, text2, tvBody2, tvHead);
    }
    // The message reports only the first missing view, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
