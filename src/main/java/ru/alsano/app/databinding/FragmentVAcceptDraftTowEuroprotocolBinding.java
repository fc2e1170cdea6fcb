/*
 * Ties a layout holding two LinearLayouts, two MaterialButtons, three TextViews and a
 * ProgressSpinner to public fields. bind resolves the eight children under the given root in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. Only a full
 * set reaches the private constructor. The inflate overloads differ only in how the root is
 * created and attached before bind runs.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentVAcceptDraftTowEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blockReject;

  @NonNull
  public final LinearLayout blockVoidStatus;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusHead;

  private FragmentVAcceptDraftTowEuroprotocolBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blockReject, @NonNull LinearLayout blockVoidStatus,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnReject,
      @NonNull ProgressSpinner spinner, @NonNull TextView tvHead, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusHead) {
    this.rootView = rootView;
    this.blockReject = blockReject;
    this.blockVoidStatus = blockVoidStatus;
    this.btnNext = btnNext;
    this.btnReject = btnReject;
    this.spinner = spinner;
    this.tvHead = tvHead;
    this.tvStatus = tvStatus;
    this.tvStatusHead = tvStatusHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVAcceptDraftTowEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; use the three-argument form to
    // give it a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVAcceptDraftTowEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops inflate from returning parent, so bind gets the layout's own root; the
    // manual addView then attaches it, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_v_accept_draft_tow_europrotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVAcceptDraftTowEuroprotocolBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.blockReject;
      // The generic lookup casts its result to LinearLayout on assignment, so a view with this id
      // but a different class throws ClassCastException rather than breaking out.
      LinearLayout blockReject = ViewBindings.findChildViewById(rootView, id);
      if (blockReject == null) {
        break missingId;
      }

      id = R.id.blockVoidStatus;
      LinearLayout blockVoidStatus = ViewBindings.findChildViewById(rootView, id);
      if (blockVoidStatus == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // btnReject uses its field name as its id, unlike btnNext above, whose id is btn_next.
      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusHead;
      TextView tvStatusHead = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHead == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point; the cast to RelativeLayout fails with
      // ClassCastException if the layout's top view is of another type.
      return new FragmentVAcceptDraftTowEuroprotocolBinding((RelativeLayout) rootView, blockReject,
          blockVoidStatus, btnNext, btnReject, spinner, tvHead, tvStatus, tvStatusHead);
    }
    // For example, if blockReject and blockVoidStatus exist but btn_next does not, id is
    // R.id.btn_next and its name goes into the message; the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
