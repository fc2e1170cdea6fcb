/*
 * Gives typed access to the views of the fragment_w_send_notice_europrotocol layout under a
 * RelativeLayout root: the PDF block and its button, the next and OSAGO send buttons, and three
 * text views. inflate builds the tree and passes the root to bind. bind looks up the seven ids in
 * a fixed order and stops at the first one missing, throwing an exception that names it. A binding
 * exists only when every view was found, so its fields are never null.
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

/**
 * Binds fragment_w_send_notice_europrotocol; btnNext and tvHead use the ids btn_next and tv_head.
 */
public final class FragmentWSendNoticeEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blockPdf;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnOsagoSend;

  @NonNull
  public final MaterialButton btnPdf;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvOsagoInfo;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private FragmentWSendNoticeEuroprotocolBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blockPdf, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnOsagoSend, @NonNull MaterialButton btnPdf, @NonNull TextView info,
      @NonNull TextView tvHead, @NonNull TextView tvOsagoInfo) {
    this.rootView = rootView;
    this.blockPdf = blockPdf;
    this.btnNext = btnNext;
    this.btnOsagoSend = btnOsagoSend;
    this.btnPdf = btnPdf;
    this.info = info;
    this.tvHead = tvHead;
    this.tvOsagoInfo = tvOsagoInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWSendNoticeEuroprotocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params, as with a null parent and
    // attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWSendNoticeEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; the parent, if any, only gives the root its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_w_send_notice_europrotocol, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWSendNoticeEuroprotocolBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id.
    int id;
    missingId: {
      // Lookup order decides the message: if both blockPdf and btn_next are missing, blockPdf is
      // the one named.
      id = R.id.blockPdf;
      LinearLayout blockPdf = ViewBindings.findChildViewById(rootView, id);
      if (blockPdf == null) {
        break missingId;
      }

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

      id = R.id.btnPdf;
      MaterialButton btnPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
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

      // All seven views are non-null here; the cast fails with ClassCastException if the root is
      // not a RelativeLayout.
      return new FragmentWSendNoticeEuroprotocolBinding((RelativeLayout) rootView, blockPdf,
          btnNext, btnOsagoSend, btnPdf, info, tvHead, tvOsagoInfo);
    }
    // getResourceName gives package:type/entry, for example ru.alsano.app:id/tv_head when only the
    // heading is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
