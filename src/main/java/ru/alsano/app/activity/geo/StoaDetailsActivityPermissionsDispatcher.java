/*
 * Guards StoaDetailsActivity.doCallPhone behind the CALL_PHONE permission. If the permission is
 * held, the call runs at once. Otherwise the number is stored in a pending request and permission
 * is requested with code 37. The activity forwards the result here, and the pending call is
 * replayed only if the grant is confirmed.
 */
package ru.alsano.app.activity.geo;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class StoaDetailsActivityPermissionsDispatcher {
  private static final int REQUEST_DOCALLPHONE = 37;

  private static final String[] PERMISSION_DOCALLPHONE = new String[] {Manifest.permission.CALL_PHONE};

  /**
   * A single static slot, so a second request made before the result arrives replaces the first
   * number.
   */
  private static GrantableRequest PENDING_DOCALLPHONE;

  private StoaDetailsActivityPermissionsDispatcher() {
  }

  static void doCallPhoneWithPermissionCheck(StoaDetailsActivity target, String phone) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOCALLPHONE)) {
      target.doCallPhone(phone);
    } else {
      PENDING_DOCALLPHONE = new StoaDetailsActivityDoCallPhonePermissionRequest(target, phone);
      ActivityCompat.requestPermissions(target, PERMISSION_DOCALLPHONE, REQUEST_DOCALLPHONE);
    }
  }

  static void onRequestPermissionsResult(StoaDetailsActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOCALLPHONE:
        // The pending call runs only when the grant results confirm the permission.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_DOCALLPHONE != null) {
            PENDING_DOCALLPHONE.grant();
          }
        }
        // Cleared after both grant and denial, so a later result cannot replay an old number.
        PENDING_DOCALLPHONE = null;
        break;
      default:
        break;
    }
  }

  private static final class StoaDetailsActivityDoCallPhonePermissionRequest implements GrantableRequest {
    /**
     * Held weakly so a pending request does not keep a destroyed activity alive; grant and proceed
     * do nothing once it is gone.
     */
    private final WeakReference<StoaDetailsActivity> weakTarget;

    private final String phone;

    private StoaDetailsActivityDoCallPhonePermissionRequest(StoaDetailsActivity target, String phone) {
      this.weakTarget = new WeakReference<StoaDetailsActivity>(target);
      this.phone = phone;
    }

    @Override
    public void proceed() {
      StoaDetailsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_DOCALLPHONE, REQUEST_DOCALLPHONE);
    }

    @Override
    public void grant() {
      StoaDetailsActivity target = weakTarget.get();
      if (target == null) return;
      target.doCallPhone(phone);
    }

    @Override
    public void cancel() {
    }
  }
}
