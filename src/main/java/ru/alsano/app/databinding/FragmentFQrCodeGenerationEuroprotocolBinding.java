/*
 * Binds the views of the Europrotocol QR-code generation layout,
 * R.layout.fragment_f_qr_code_generation_europrotocol, to typed fields: action buttons, the card
 * and image holding the QR code, a send-URL block, a spinner and a toggle group. The inflate
 * overloads inflate that layout and pass its root to bind. bind checks twelve required ids in a
 * fixed order and builds the instance only if all are present, otherwise it throws naming the
 * first missing id. getRoot returns the RelativeLayout that bind received.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentFQrCodeGenerationEuroprotocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnOpen;

  /**
   * Typed as ImageView even though it is named like a button, so only View-level APIs such as
   * click listeners are available on it, not MaterialButton ones.
   */
  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * The card that wraps qrCodeImage; the two are separate fields, so hiding or styling the card is
   * independent of setting the image.
   */
  @NonNull
  public final CardView cvQrcode;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final LinearLayout sendUrlBlock;

  @NonNull
  public final TextView sendUrlInfo1;

  /**
   * Typed as ProgressSpinner, unlike the OpaqueProgressSpinner that FragmentEvacParamsBinding
   * binds under the same R.id.spinner; the declared class must match this layout's widget.
   */
  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHead1;

  private FragmentFQrCodeGenerationEuroprotocolBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnOpen, @NonNull ImageView btnRefresh,
      @NonNull MaterialButton btnSend, @NonNull CardView cvQrcode, @NonNull ImageView qrCodeImage,
      @NonNull LinearLayout sendUrlBlock, @NonNull TextView sendUrlInfo1,
      @NonNull ProgressSpinner spinner, @NonNull MaterialButtonToggleGroup toggleButton,
      @NonNull TextView tvBody, @NonNull TextView tvHead1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnOpen = btnOpen;
    this.btnRefresh = btnRefresh;
    this.btnSend = btnSend;
    this.cvQrcode = cvQrcode;
    this.qrCodeImage = qrCodeImage;
    this.sendUrlBlock = sendUrlBlock;
    this.sendUrlInfo1 = sendUrlInfo1;
    this.spinner = spinner;
    this.toggleButton = toggleButton;
    this.tvBody = tvBody;
    this.tvHead1 = tvHead1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFQrCodeGenerationEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout_* attributes are dropped; use the
    // three-argument form inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFQrCodeGenerationEuroprotocolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that a parent, when given, only supplies LayoutParams; attaching
    // happens through the addView below when requested.
    View root = inflater.inflate(R.layout.fragment_f_qr_code_generation_europrotocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout mixes snake_case ids such as R.id.btn_next with camelCase ones such as
   * R.id.btnRefresh; field names are camelCase either way, so for example R.id.qr_code_image fills
   * qrCodeImage. As in the other bindings, id holds the first id not found when the labeled block
   * is left by break.
   */
  @NonNull
  public static FragmentFQrCodeGenerationEuroprotocolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_open;
      MaterialButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cv_qrcode;
      CardView cvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (cvQrcode == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.sendUrlBlock;
      LinearLayout sendUrlBlock = ViewBindings.findChildViewById(rootView, id);
      if (sendUrlBlock == null) {
        break missingId;
      }

      id = R.id.sendUrlInfo1;
      TextView sendUrlInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (sendUrlInfo1 == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_head1;
      TextView tvHead1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHead1 == null) {
        break missingId;
      }

      // Runs only after all twelve lookups returned non-null; a root that is not a RelativeLayout
      // fails this cast.
      return new FragmentFQrCodeGenerationEuroprotocolBinding((RelativeLayout) rootView, btnNext,
          btnOpen, btnRefresh, btnSend, cvQrcode, qrCodeImage, sendUrlBlock, sendUrlInfo1, spinner,
          toggleButton, tvBody, tvHead1);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing instead of returning null means no caller ever sees a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
