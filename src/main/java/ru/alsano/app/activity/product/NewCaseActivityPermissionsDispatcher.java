/*
 * Wraps NewCaseActivity's dialNumber in a CALL_PHONE runtime permission check.
 * dialNumberWithPermissionCheck dials at once when the permission is already held. Otherwise it
 * stores the phone number in a static pending request and shows the system prompt. The activity
 * must forward its permission result to onRequestPermissionsResult, which then runs the pending
 * dial or calls onCallPhonePermissionDenied.
 */
package ru.alsano.app.activity.product;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class NewCaseActivityPermissionsDispatcher {
  private static final int REQUEST_DIALNUMBER = 28;
  private static final String[] PERMISSION_DIALNUMBER = new String[] {"android.permission.CALL_PHONE"};
  /**
   * Holds at most one waiting dial. A second request made before the result arrives replaces the
   * first, and the result handler clears it either way.
   */
  private static GrantableRequest PENDING_DIALNUMBER;
  private NewCaseActivityPermissionsDispatcher() {
  }
  static void dialNumberWithPermissionCheck(NewCaseActivity target, String phone) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DIALNUMBER)) {
      target.dialNumber(phone);
    } else {
      PENDING_DIALNUMBER = new NewCaseActivityDialNumberPermissionRequest(target, phone);
      ActivityCompat.requestPermissions(target, PERMISSION_DIALNUMBER, REQUEST_DIALNUMBER);
    }
  }

  static void onRequestPermissionsResult(NewCaseActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DIALNUMBER:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        // A granted result that arrives when no request is pending is ignored. Note that the dial
        // goes to the pending request's own activity, not to the target passed in here.
        if (PENDING_DIALNUMBER != null) {
          PENDING_DIALNUMBER.grant();
        }
      } else {
        target.onCallPhonePermissionDenied();
      }
      PENDING_DIALNUMBER = null;
      break;
      default:
      break;
    }
  }

  private static final class NewCaseActivityDialNumberPermissionRequest implements GrantableRequest {
    private final String phone;

    /**
     * The reference is weak so that a request left in the static field does not keep a finished
     * activity in memory. Each callback does nothing once the activity has been collected.
     */
    private final WeakReference<NewCaseActivity> weakTarget;

    private NewCaseActivityDialNumberPermissionRequest(NewCaseActivity target, String phone) {
      this.weakTarget = new WeakReference<NewCaseActivity>(target);
      this.phone = phone;
    }

    @Override
    public void proceed() {
      NewCaseActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_DIALNUMBER, REQUEST_DIALNUMBER);
    }

    @Override
    public void cancel() {
      NewCaseActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallPhonePermissionDenied();
    }

    @Override
    public void grant() {
      NewCaseActivity target = weakTarget.get();
      if (target == null) return;
      target.dialNumber(phone);
    }
  }
}
