/*
 * Checks runtime permissions before the fragment's session starts. Each check method calls the
 * matching start method directly when all its permissions are held; otherwise it requests them
 * under its own request code. onRequestPermissionsResult maps the code back to its flow and starts
 * the session when the grants verify. Otherwise it calls the never-ask-again handler when no
 * rationale should be shown, or the plain denial handler when one should.
 */
package ru.alsano.app.ui.fragment.telemedicine;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({"WeakerAccess", "unused"})
final class TelemedicineFragmentPermissionsDispatcher {

    // The two request codes must differ, so that the switch in onRequestPermissionsResult can tell
    // the flows apart.
    private static final int REQUEST_STARTSESSION = 38;

    private static final String[] PERMISSION_STARTSESSION = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"};

    private static final int REQUEST_STARTSESSIONMARSHMALLOW = 39;

    // Same as the standard set, plus external storage write, which only the API 23 path requests.
    private static final String[] PERMISSION_STARTSESSIONMARSHMALLOW = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private TelemedicineFragmentPermissionsDispatcher() { }

    static void startSessionMarshmallowWithPermissionCheck(@NonNull TelemedicineFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_STARTSESSIONMARSHMALLOW)) {
            target.startSessionMarshmallow();
        } else {
            target.requestPermissions(PERMISSION_STARTSESSIONMARSHMALLOW, REQUEST_STARTSESSIONMARSHMALLOW);
        }
    }

    static void startSessionWithPermissionCheck(@NonNull TelemedicineFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_STARTSESSION)) {
            target.startSession();
        } else {
            target.requestPermissions(PERMISSION_STARTSESSION, REQUEST_STARTSESSION);
        }
    }

    static void onRequestPermissionsResult(@NonNull TelemedicineFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTSESSIONMARSHMALLOW:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startSessionMarshmallow();
                } else {
                    // After a refusal, a false rationale result is treated as "don't ask again",
                    // and the user gets the never-ask-again handler.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSESSIONMARSHMALLOW)) {
                        target.OnNeverAskAgainPermissionMarshmallow();
                    } else {
                        target.onCallPhonePermissionDeniedMarshmallow();
                    }
                }
                break;
            case REQUEST_STARTSESSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startSession();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSESSION)) {
                        target.OnNeverAskAgainPermission();
                    } else {
                        target.onCallPhonePermissionDenied();
                    }
                }
                break;
            // Unknown request codes are ignored here; the fragment has already passed them to its
            // superclass.
            default:
                break;
        }
    }
}
