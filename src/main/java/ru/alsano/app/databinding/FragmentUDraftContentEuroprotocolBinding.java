/*
 * Binds a layout holding a RecyclerView, two CardViews, two MaterialButtons, four TextViews and a
 * ProgressSpinner to typed fields. Both inflate methods end in bind, which fetches the ten child
 * views by id in a fixed order, stops at the first absent one and throws, and otherwise builds the
 * instance. The fields are final and set once, so a binding keeps pointing at the views of the
 * tree it was built from; inflating again gives a new instance with new views.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentUDraftContentEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView blockErrorDraft;

  @NonNull
  public final CardView blockVoidStatus;

  @NonNull
  public final MaterialButton btnLoadDraft;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final TextView tvErrorDraft;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvHeadStatus;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that instances come only from bind, which has already rejected every null argument.
   */
  private FragmentUDraftContentEuroprotocolBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView blockErrorDraft, @NonNull CardView blockVoidStatus,
      @NonNull MaterialButton btnLoadDraft, @NonNull MaterialButton btnNext,
      @NonNull RecyclerView recyclerView, @NonNull ProgressSpinner spinner,
      @NonNull TextView tvErrorDraft, @NonNull TextView tvHead, @NonNull TextView tvHeadStatus,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.blockErrorDraft = blockErrorDraft;
    this.blockVoidStatus = blockVoidStatus;
    this.btnLoadDraft = btnLoadDraft;
    this.btnNext = btnNext;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.tvErrorDraft = tvErrorDraft;
    this.tvHead = tvHead;
    this.tvHeadStatus = tvHeadStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUDraftContentEuroprotocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUDraftContentEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_u_draft_content_europrotocol, parent, false);
    // addView runs after inflate, so the binding's root is the inflated layout and not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUDraftContentEuroprotocolBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.blockErrorDraft;
      // findChildViewById is generic and its result is cast to CardView on assignment, so a view
      // with this id but another class throws ClassCastException instead of reaching the null
      // check.
      CardView blockErrorDraft = ViewBindings.findChildViewById(rootView, id);
      if (blockErrorDraft == null) {
        break missingId;
      }

      id = R.id.blockVoidStatus;
      CardView blockVoidStatus = ViewBindings.findChildViewById(rootView, id);
      if (blockVoidStatus == null) {
        break missingId;
      }

      id = R.id.btnLoadDraft;
      MaterialButton btnLoadDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadDraft == null) {
        break missingId;
      }

      // The layout id is btn_next while the field is btnNext; recycler_view and tv_head below
      // follow the same pattern, so searching the layout by field name will not find these ids.
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvErrorDraft;
      TextView tvErrorDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDraft == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvHeadStatus;
      TextView tvHeadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new FragmentUDraftContentEuroprotocolBinding((RelativeLayout) rootView,
          blockErrorDraft, blockVoidStatus, btnLoadDraft, btnNext, recyclerView, spinner,
          tvErrorDraft, tvHead, tvHeadStatus, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception says
    // which view is absent; an id with no resource name would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
