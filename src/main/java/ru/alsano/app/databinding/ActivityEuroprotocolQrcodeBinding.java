/*
 * Inflates activity_europrotocol_qrcode and binds its single SDK PublicScanBarcodeView, stored as
 * rsasdkQrcode, under a RelativeLayout root. bind looks up that one id and either wraps the root
 * or throws naming rsasdk_qrcode.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rsa.accident.osago.sdk.publicclasses.PublicScanBarcodeView;

import ru.alsano.app.R;

/**
 * Binds activity_europrotocol_qrcode: the SDK barcode scanner view.
 */
public final class ActivityEuroprotocolQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PublicScanBarcodeView rsasdkQrcode;

  private ActivityEuroprotocolQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull PublicScanBarcodeView rsasdkQrcode) {
    this.rootView = rootView;
    this.rsasdkQrcode = rsasdkQrcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEuroprotocolQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEuroprotocolQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the root view itself rather than
    // parent; parent still provides layout params when given.
    View root = inflater.inflate(R.layout.activity_europrotocol_qrcode, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEuroprotocolQrcodeBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rsasdk_qrcode;
      PublicScanBarcodeView rsasdkQrcode = ViewBindings.findChildViewById(rootView, id);
      if (rsasdkQrcode == null) {
        break missingId;
      }

      // Reached only when the scanner view was found; the cast fails unless the root is a
      // RelativeLayout.
      return new ActivityEuroprotocolQrcodeBinding((RelativeLayout) rootView, rsasdkQrcode);
    }
    // The only id that can reach here is rsasdk_qrcode, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
