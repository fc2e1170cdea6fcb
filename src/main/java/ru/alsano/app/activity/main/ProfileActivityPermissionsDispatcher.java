/*
 * Guards two ProfileActivity actions behind runtime permissions: dialling needs CALL_PHONE and
 * enabling notifications needs POST_NOTIFICATIONS. Each action runs at once when its permission is
 * already granted. Otherwise the system dialog opens with the action's request code, and
 * onRequestPermissionsResult, which the activity must forward, picks the outcome. Dialling parks
 * the number in a static pending request that reaches the activity through a weak reference.
 * Notifications need no pending state, because the result calls the activity directly.
 */
package ru.alsano.app.activity.main;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Permission routing for ProfileActivity: CALL_PHONE for dialing and POST_NOTIFICATIONS for
 * showing notifications, each with its own request code.
 */
final class ProfileActivityPermissionsDispatcher {
  /**
   * Must differ from 36 and from any other code the activity uses, since results are routed by
   * this number alone.
   */
  private static final int REQUEST_DIALNUMBER = 35;
  private static final String[] PERMISSION_DIALNUMBER = new String[] {"android.permission.CALL_PHONE"};
  /**
   * Holds only the latest call; a second request before the answer replaces the number.
   */
  private static GrantableRequest PENDING_DIALNUMBER;
  /**
   * The notifications flow uses code 36 and keeps no pending request.
   */
  private static final int REQUEST_ENABLENOTIFICATIONS = 36;
  private static final String[] PERMISSION_ENABLENOTIFICATIONS = new String[] {"android.permission.POST_NOTIFICATIONS"};
  private ProfileActivityPermissionsDispatcher() {
  }

  static void dialNumberWithPermissionCheck(ProfileActivity target, String phone) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DIALNUMBER)) {
      target.dialNumber(phone);
    } else {
      // Replaces any earlier pending dial before asking.
      PENDING_DIALNUMBER = new ProfileActivityDialNumberPermissionRequest(target, phone);
      ActivityCompat.requestPermissions(target, PERMISSION_DIALNUMBER, REQUEST_DIALNUMBER);
    }
  }

  static void enableNotificationsWithPermissionCheck(ProfileActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ENABLENOTIFICATIONS)) {
      target.enableNotifications();
    } else {
      // Nothing is stored; if the permission is granted later, enableNotifications() is called
      // straight from onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_ENABLENOTIFICATIONS, REQUEST_ENABLENOTIFICATIONS);
    }
  }

  /**
   * Codes 35 and 36 tell the two flows apart; any other code is ignored.
   */
  static void onRequestPermissionsResult(ProfileActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DIALNUMBER:
      // Every entry of grantResults must be granted for the dial to go ahead.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        // Null when no dial is waiting, as when static state was lost between the request and the
        // result; then nothing is dialled.
        if (PENDING_DIALNUMBER != null) {
          PENDING_DIALNUMBER.grant();
        }
      } else {
        target.onCallPhonePermissionDenied();
      }
      // Cleared after either outcome so a stale number is never dialed later.
      PENDING_DIALNUMBER = null;
      break;
      case REQUEST_ENABLENOTIFICATIONS:
      // A grant enables notifications at once. A denial tells the activity one of two things,
      // depending on the rationale check below.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.enableNotifications();
      } else {
        // After denial, no rationale to show means the user chose not to be asked again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ENABLENOTIFICATIONS)) {
          target.neverAskNotifications();
        } else {
          target.deniedNotifications();
        }
      }
      break;
      default:
      break;
    }
  }

  /**
   * Keeps the number so the call can go ahead once CALL_PHONE is granted.
   */
  private static final class ProfileActivityDialNumberPermissionRequest implements GrantableRequest {
    /**
     * Weak so that a waiting request does not hold on to a finished activity; each action below
     * returns early once it is gone.
     */
    private final WeakReference<ProfileActivity> weakTarget;

    private final String phone;

    private ProfileActivityDialNumberPermissionRequest(ProfileActivity target, String phone) {
      this.weakTarget = new WeakReference<ProfileActivity>(target);
      this.phone = phone;
    }

    @Override
    public void proceed() {
      ProfileActivity target = weakTarget.get();
      if (target == null) return;
      // Asks again with code 35, so the answer comes back through the dial branch of
      // onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_DIALNUMBER, REQUEST_DIALNUMBER);
    }

    @Override
    public void cancel() {
      ProfileActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallPhonePermissionDenied();
    }

    @Override
    public void grant() {
      ProfileActivity target = weakTarget.get();
      if (target == null) return;
      target.dialNumber(phone);
    }
  }
}
