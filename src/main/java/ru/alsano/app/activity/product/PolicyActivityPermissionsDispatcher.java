/*
 * Puts two PolicyActivity actions behind runtime permissions: downloading a file needs
 * WRITE_EXTERNAL_STORAGE and dialing needs CALL_PHONE. Each action has its own request code and
 * its own static pending slot, so a storage request and a call request can wait at the same time.
 * When a permission is missing, the arguments are captured in a GrantableRequest and the system
 * prompt is shown. PolicyActivity forwards results to onRequestPermissionsResult, which matches
 * the request code, runs the pending action or reports the denial, and then empties that slot.
 */
package ru.alsano.app.activity.product;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PolicyActivityPermissionsDispatcher {
  /**
   * The request codes only need to differ from each other so that each result reaches the right
   * case.
   */
  private static final int REQUEST_LOADNOTEACCIDENT = 34;
  private static final String[] PERMISSION_LOADNOTEACCIDENT = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};
  private static GrantableRequest PENDING_LOADNOTEACCIDENT;
  private static final int REQUEST_DIALNUMBER = 33;
  private static final String[] PERMISSION_DIALNUMBER = new String[] {"android.permission.CALL_PHONE"};
  private static GrantableRequest PENDING_DIALNUMBER;
  private PolicyActivityPermissionsDispatcher() {
  }
  static void loadNoteAccidentWithPermissionCheck(PolicyActivity target, String url) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOADNOTEACCIDENT)) {
      target.loadNoteAccident(url);
    } else {
      PENDING_LOADNOTEACCIDENT = new PolicyActivityLoadNoteAccidentPermissionRequest(target, url);
      ActivityCompat.requestPermissions(target, PERMISSION_LOADNOTEACCIDENT, REQUEST_LOADNOTEACCIDENT);
    }
  }

  static void dialNumberWithPermissionCheck(PolicyActivity target, String phone) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DIALNUMBER)) {
      target.dialNumber(phone);
    } else {
      PENDING_DIALNUMBER = new PolicyActivityDialNumberPermissionRequest(target, phone);
      ActivityCompat.requestPermissions(target, PERMISSION_DIALNUMBER, REQUEST_DIALNUMBER);
    }
  }

  static void onRequestPermissionsResult(PolicyActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOADNOTEACCIDENT:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_LOADNOTEACCIDENT != null) {
          PENDING_LOADNOTEACCIDENT.grant();
        }
      } else {
        // After a denial, a false rationale flag means the user chose not to be asked again, so
        // OnNeverAskAgainStorage is called; a true flag means a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOADNOTEACCIDENT)) {
          target.OnNeverAskAgainStorage();
        } else {
          target.OnPermissionsDeniedStorage();
        }
      }
      // The slot is cleared on grant and on denial alike, so a later result cannot replay an old
      // URL.
      PENDING_LOADNOTEACCIDENT = null;
      break;
      case REQUEST_DIALNUMBER:
      if (PermissionUtils.verifyPermissions(grantResults)) {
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

  /**
   * Captures the download URL and a weak activity reference. grant downloads the file, cancel
   * reports a denial, and proceed asks the system again.
   */
  private static final class PolicyActivityLoadNoteAccidentPermissionRequest implements GrantableRequest {
    private final String url;

    private final WeakReference<PolicyActivity> weakTarget;

    private PolicyActivityLoadNoteAccidentPermissionRequest(PolicyActivity target, String url) {
      this.weakTarget = new WeakReference<PolicyActivity>(target);
      this.url = url;
    }

    @Override
    public void proceed() {
      PolicyActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_LOADNOTEACCIDENT, REQUEST_LOADNOTEACCIDENT);
    }

    @Override
    public void cancel() {
      PolicyActivity target = weakTarget.get();
      if (target == null) return;
      target.OnPermissionsDeniedStorage();
    }

    @Override
    public void grant() {
      PolicyActivity target = weakTarget.get();
      if (target == null) return;
      target.loadNoteAccident(url);
    }
  }

  /**
   * Same shape for dialing: it holds the phone number until the CALL_PHONE result arrives.
   */
  private static final class PolicyActivityDialNumberPermissionRequest implements GrantableRequest {
    private final String phone;

    private final WeakReference<PolicyActivity> weakTarget;

    private PolicyActivityDialNumberPermissionRequest(PolicyActivity target, String phone) {
      this.weakTarget = new WeakReference<PolicyActivity>(target);
      this.phone = phone;
    }

    @Override
    public void proceed() {
      PolicyActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_DIALNUMBER, REQUEST_DIALNUMBER);
    }

    @Override
    public void cancel() {
      PolicyActivity target = weakTarget.get();
      if (target == null) return;
      target.onCallPhonePermissionDenied();
    }

    @Override
    public void grant() {
      PolicyActivity target = weakTarget.get();
      if (target == null) return;
      target.dialNumber(phone);
    }
  }
}
