/*
 * Holds typed references to the views of the fragment_o_damages_europrotocol layout: a header
 * text, a RecyclerView, a progress spinner and a next button. The inflate overloads build the tree
 * and delegate to bind, which requires a RelativeLayout root containing all four children. The
 * first absent child aborts binding with a NullPointerException naming its id.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentODamagesEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final TextView tvHead;

  private FragmentODamagesEuroprotocolBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull RecyclerView recyclerView,
      @NonNull ProgressSpinner spinner, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentODamagesEuroprotocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentODamagesEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and always returns the inflated root, because
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_o_damages_europrotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentODamagesEuroprotocolBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The ids in this layout use underscores (btn_next, recycler_view, tv_head), and each field
      // name is the camel-cased form, such as btnNext.
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Only a RecyclerView-typed view with this id can be assigned here. A view of another class
      // fails with a ClassCastException rather than being reported as missing.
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

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed.
      return new FragmentODamagesEuroprotocolBinding((RelativeLayout) rootView, btnNext, recyclerView,
          spinner, tvHead);
    }
    // id still holds the lookup that failed, so the message names that view rather than the whole
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
