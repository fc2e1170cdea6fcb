/*
 * Runs a phone dial for EvacuationActivity behind the CALL_PHONE runtime permission. If the
 * permission is already held, the dial happens at once. Otherwise the number is kept in a static
 * pending request and the system prompt is shown under a fixed request code.
 * onRequestPermissionsResult, forwarded from the activity, either grants the pending request or
 * reports denial, and then clears it. The pending request holds the activity weakly, so once that
 * activity has been collected the request does nothing.
 */
package ru.alsano.app.activity.product;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class EvacuationActivityPermissionsDispatcher {
  private static final int REQUEST_DIALNUMBER = 14;

  private static final String[] PERMISSION_DIALNUMBER = new String[] {"android.permission.CALL_PHONE"};

  private EvacuationActivityPermissionsDispatcher() {
  }

  static void dialNumberWithPermissionCheck(EvacuationActivity target, String number) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DIALNUMBER)) {
      target.dialNumber(number);
    } else {
      // Only one request is kept at a time; a second call before the result arrives replaces the
      // stored number.
      PENDING_DIALNUMBER = new EvacuationActivityDialNumberPermissionRequest(target, number);
      ActivityCompat.requestPermissions(target, PERMISSION_DIALNUMBER, REQUEST_DIALNUMBER);
    }
  }

  static void onRequestPermissionsResult(EvacuationActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DIALNUMBER:
        // Success dials the stored number through grant(); a refusal calls the activity's denial
        // handler directly.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if(PENDING_DIALNUMBER != null) {
            PENDING_DIALNUMBER.grant();
          }
        } else {
          target.onCallPhonePermissionDenied();
        }
        // Cleared after both outcomes, so a later result cannot redial an old number.
        PENDING_DIALNUMBER = null;
        break;
      // Other request codes are ignored here and left to the activity's own handling.
      default:
        break;
    }
  }

  /**
   * Static, so the request outlives the activity instance that created it.
   */
  private static GrantableRequest PENDING_DIALNUMBER;

  private static final class EvacuationActivityDialNumberPermissionRequest implements GrantableRequest {
    /**
     * A weak reference lets the activity be collected while the prompt is up; each method below
     * returns silently when get() yields null.
     */
    private final WeakReference<EvacuationActivity> weakTarget;

    private final String number;

    private EvacuationActivityDialNumberPermissionRequest(EvacuationActivity target, String number) {
      this.weakTarget = new WeakReference<>(target);
      this.number = number;
    }

    @Override
    public void grant() {
      EvacuationActivity target = weakTarget.get();
      if (target == null) return;
      target.dialNumber(number);
    }

    @Override
    public void cancel() {
      EvacuationActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallPhonePermissionDenied();
    }

    @Override
    public void proceed() {
      EvacuationActivity target = weakTarget.get();
      if (target == null) return;
      // Asks for the same permission again under the same request code, so the result comes back
      // through onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_DIALNUMBER, REQUEST_DIALNUMBER);
    }
  }
}
