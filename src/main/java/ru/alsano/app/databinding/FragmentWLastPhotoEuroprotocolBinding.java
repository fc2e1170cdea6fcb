/*
 * Binds a layout with three MaterialButtons, two TextViews and a ProgressSpinner under a
 * RelativeLayout root to final fields. bind performs six id lookups in order and throws a
 * NullPointerException naming the first missing view. Otherwise it passes all six to the private
 * constructor. The inflate overloads build the tree and then call bind, and a binding made by bind
 * on an existing view refers to those same views.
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

import com.google.android.material.button.MaterialButton;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentWLastPhotoEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnOsagoSend;

  @NonNull
  public final MaterialButton btnReturnToEdit;

  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvOsagoInfo;

  private FragmentWLastPhotoEuroprotocolBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnOsagoSend,
      @NonNull MaterialButton btnReturnToEdit, @NonNull ProgressSpinner spinner,
      @NonNull TextView tvHead, @NonNull TextView tvOsagoInfo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnOsagoSend = btnOsagoSend;
    this.btnReturnToEdit = btnReturnToEdit;
    this.spinner = spinner;
    this.tvHead = tvHead;
    this.tvOsagoInfo = tvOsagoInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWLastPhotoEuroprotocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWLastPhotoEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated layout rather than parent; addView then
    // attaches it when requested, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_w_last_photo_europrotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWLastPhotoEuroprotocolBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // The btnNext field is bound from the id btn_next; tv_head below follows the same snake-case
      // pattern.
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOsagoSend;
      MaterialButton btnOsagoSend = ViewBindings.findChildViewById(rootView, id);
      if (btnOsagoSend == null) {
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

      id = R.id.tvOsagoInfo;
      TextView tvOsagoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOsagoInfo == null) {
        break missingId;
      }

      // All six views were found; the fields keep these references for the binding's life, and the
      // RelativeLayout cast throws ClassCastException if the top view is of another type.
      return new FragmentWLastPhotoEuroprotocolBinding((RelativeLayout) rootView, btnNext,
          btnOsagoSend, btnReturnToEdit, spinner, tvHead, tvOsagoInfo);
    }
    // Only a failed lookup gets here, with id naming that view, for example R.id.tvOsagoInfo when
    // just that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
