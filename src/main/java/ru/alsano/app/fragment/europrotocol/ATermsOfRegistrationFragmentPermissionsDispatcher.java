/*
 * Checks and requests the permissions ATermsOfRegistrationFragment needs and routes the outcome
 * back to it. Each entry method calls the fragment's success method at once when all permissions
 * are already held, or asks the system and waits for onRequestPermissionsResult, which the
 * fragment must forward here. The request code decides which permission set and which pair of
 * denial handlers apply.
 */
package ru.alsano.app.fragment.europrotocol;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class ATermsOfRegistrationFragmentPermissionsDispatcher {
  /**
   * Codes let the result handler know which set was requested: 0 for the set with storage, 1 for
   * the Android 10+ set.
   */
  private static final int REQUEST_CHECKPERMISSIONS = 0;

  private static final int REQUEST_CHECKPERMISSIONSQ = 1;

  private static final String[] PERMISSION_CHECKPERMISSIONS = {"android.permission.CAMERA", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Same as the set above minus WRITE_EXTERNAL_STORAGE.
   */
  private static final String[] PERMISSION_CHECKPERMISSIONSQ = {"android.permission.CAMERA", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private ATermsOfRegistrationFragmentPermissionsDispatcher() {
  }

  static void checkPermissionsWithPermissionCheck(ATermsOfRegistrationFragment target) {
    FragmentActivity requireActivity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(requireActivity, PERMISSION_CHECKPERMISSIONS)) {
      target.checkPermissions();
    } else {
      target.requestPermissions(PERMISSION_CHECKPERMISSIONS, REQUEST_CHECKPERMISSIONS);
    }
  }

  static void checkPermissionsQWithPermissionCheck(ATermsOfRegistrationFragment target) {
    FragmentActivity requireActivity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(requireActivity, PERMISSION_CHECKPERMISSIONSQ)) {
      target.checkPermissionsQ();
    } else {
      target.requestPermissions(PERMISSION_CHECKPERMISSIONSQ, REQUEST_CHECKPERMISSIONSQ);
    }
  }

  static void onRequestPermissionsResult(ATermsOfRegistrationFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHECKPERMISSIONS:
      // Proceeds only when every result is granted; otherwise the rationale check separates a
      // permanent refusal from an ordinary one.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.checkPermissions();
      } else {
        // If no rationale should be shown after a refusal, further prompts are blocked, so the
        // never-ask handler runs.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKPERMISSIONS)) {
          target.OnNeverAskAgainStorage();
        } else {
          target.OnPermissionsStorageDenied();
        }
      }
      break;
      case REQUEST_CHECKPERMISSIONSQ:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.checkPermissionsQ();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKPERMISSIONSQ)) {
          target.OnNeverAskAgain();
        } else {
          target.OnPermissionsDenied();
        }
      }
      break;
      // Codes from any other request are ignored.
      default:
      break;
    }
  }
}
