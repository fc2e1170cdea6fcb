/*
 * Binds the five views of the Europrotocol QR-snapshot layout,
 * R.layout.fragment_f_snapshot_of_qr_code_europrotocol: two buttons and three text views. The
 * inflate overloads inflate that layout and call bind, which looks each id up in order. It throws
 * naming the first one not found, and otherwise builds an instance whose getRoot returns the
 * RelativeLayout root.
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

public final class FragmentFSnapshotOfQrCodeEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvSuccess;

  private FragmentFSnapshotOfQrCodeEuroprotocolBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnScan, @NonNull TextView tvBody,
      @NonNull TextView tvPhoto, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnScan = btnScan;
    this.tvBody = tvBody;
    this.tvPhoto = tvPhoto;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFSnapshotOfQrCodeEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used only to build the root's LayoutParams during inflation; the
   * root is added to it with addView only if attachToParent is true, and then before bind can
   * fail.
   */
  @NonNull
  public static FragmentFSnapshotOfQrCodeEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_f_snapshot_of_qr_code_europrotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFSnapshotOfQrCodeEuroprotocolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.btn_next is also used by the QR-generation binding; each lookup searches only under
      // the root passed in, so the shared id does not mix up the two layouts.
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // This id is camelCase while the others here are snake_case; the field name follows the id
      // as written.
      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Only reached when all five views were found; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentFSnapshotOfQrCodeEuroprotocolBinding((RelativeLayout) rootView, btnNext,
          btnScan, tvBody, tvPhoto, tvSuccess);
    }
    // id still holds the first id that failed, and it is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
