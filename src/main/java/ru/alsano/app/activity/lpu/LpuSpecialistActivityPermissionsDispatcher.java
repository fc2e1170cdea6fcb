/*
 * Runs dialNumber on LpuSpecialistActivity only when CALL_PHONE is held, and asks for it first
 * otherwise. When the permission is missing, the phone number is parked in a static pending
 * request and the system dialog opens with code 12. The activity must forward its
 * onRequestPermissionsResult here. That call either dials through the pending request or calls
 * onCallPhonePermissionDenied. The pending request reaches the activity only through a weak
 * reference.
 */
package ru.alsano.app.activity.lpu;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Asks for CALL_PHONE before dialling from LpuSpecialistActivity and sends the result back to it.
 */
final class LpuSpecialistActivityPermissionsDispatcher {
  /**
   * Static, so only one pending dial is kept; a second request before the result replaces the
   * first phone number.
   */
  private static GrantableRequest PENDING_DIALNUMBER;

  /**
   * Must match the code checked in onRequestPermissionsResult and differ from other request codes
   * in the same activity.
   */
  private static final int REQUEST_DIALNUMBER = 12;

  /**
   * The array has one element because the permission check and the request both take arrays of
   * permission names.
   */
  private static final String[] PERMISSION_DIALNUMBER = new String[] {"android.permission.CALL_PHONE"};

  private LpuSpecialistActivityPermissionsDispatcher() {
  }

  static void dialNumberWithPermissionCheck(LpuSpecialistActivity target, String phone) {
    // The permission is already granted, so the number is dialled at once and nothing is stored as
    // pending.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DIALNUMBER)) {
      target.dialNumber(phone);
    } else {
      PENDING_DIALNUMBER = new LpuSpecialistActivityDialNumberPermissionRequest(target, phone);
      ActivityCompat.requestPermissions(target, PERMISSION_DIALNUMBER, REQUEST_DIALNUMBER);
    }
  }

  static void onRequestPermissionsResult(LpuSpecialistActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DIALNUMBER:
      // Every entry of grantResults must be granted for the dial to go ahead.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          // The pending request is null if no dial is waiting, for example when the static field
          // started empty in a new process. In that case a grant dials nothing.
          if (PENDING_DIALNUMBER != null) {
            PENDING_DIALNUMBER.grant();
          }
        } else {
          target.onCallPhonePermissionDenied();
        }
        // Cleared in both outcomes so a later result cannot dial a stale number.
        PENDING_DIALNUMBER = null;
      break;
      default:
      break;
    }
  }

  private static final class LpuSpecialistActivityDialNumberPermissionRequest implements GrantableRequest {
    /**
     * Weak so a pending request does not hold the activity; each action does nothing once it is
     * collected.
     */
    private final WeakReference<LpuSpecialistActivity> weakTarget;

    private final String phone;

    private LpuSpecialistActivityDialNumberPermissionRequest(LpuSpecialistActivity target, String phone) {
      this.weakTarget = new WeakReference<LpuSpecialistActivity>(target);
      this.phone = phone;
    }

    @Override
    public void proceed() {
      LpuSpecialistActivity target = weakTarget.get();
      if (target == null) return;
      // Asks again with the same code, so the answer comes back through onRequestPermissionsResult
      // like the first one.
      ActivityCompat.requestPermissions(target, PERMISSION_DIALNUMBER, REQUEST_DIALNUMBER);
    }

    @Override
    public void cancel() {
      LpuSpecialistActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallPhonePermissionDenied();
    }

    @Override
    public void grant() {
      LpuSpecialistActivity target = weakTarget.get();
      if (target == null) return;
      // Dials the number captured when this request was made.
      target.dialNumber(phone);
    }
  }
}
