/*
 * Maps a layout with two LinearLayouts, two MaterialButtons, two TextViews and a ProgressSpinner
 * onto final fields. Callers get an instance from one of the inflate overloads, or from bind on an
 * already inflated view. Either way bind runs the seven id lookups, and the constructor runs only
 * when every lookup succeeds. getRoot gives back the RelativeLayout the lookups were made under.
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

public final class FragmentVAcceptDraftOneEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blockReturnToEdit;

  @NonNull
  public final LinearLayout blockVoidStatus;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnReturnToEdit;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores the views as given and checks nothing, relying on bind having rejected nulls.
   */
  private FragmentVAcceptDraftOneEuroprotocolBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blockReturnToEdit, @NonNull LinearLayout blockVoidStatus,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnReturnToEdit,
      @NonNull ProgressSpinner spinner, @NonNull TextView tvHead, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.blockReturnToEdit = blockReturnToEdit;
    this.blockVoidStatus = blockVoidStatus;
    this.btnNext = btnNext;
    this.btnReturnToEdit = btnReturnToEdit;
    this.spinner = spinner;
    this.tvHead = tvHead;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVAcceptDraftOneEuroprotocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is inflated without a parent and is left
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVAcceptDraftOneEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the inflated layout as the view
    // passed to bind; with attach true, inflate would return parent instead. parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_v_accept_draft_one_europrotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVAcceptDraftOneEuroprotocolBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves the failing id behind for the message
      // below.
      id = R.id.blockReturnToEdit;
      LinearLayout blockReturnToEdit = ViewBindings.findChildViewById(rootView, id);
      if (blockReturnToEdit == null) {
        break missingId;
      }

      id = R.id.blockVoidStatus;
      LinearLayout blockVoidStatus = ViewBindings.findChildViewById(rootView, id);
      if (blockVoidStatus == null) {
        break missingId;
      }

      // The ids btn_next and, further down, tv_head differ from their camel-case field names.
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnReturnToEdit;
      MaterialButton btnReturnToEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToEdit == null) {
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

      return new FragmentVAcceptDraftOneEuroprotocolBinding((RelativeLayout) rootView,
          blockReturnToEdit, blockVoidStatus, btnNext, btnReturnToEdit, spinner, tvHead, tvStatus);
    }
    // Reached only through a break, which turns the missing view into a NullPointerException
    // carrying its resource name; for example, a name ending in id/tvStatus when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
