/*
 * Gates camera capture for ChoiceFileFragment behind runtime permissions. If the permissions are
 * already held, the fragment's capture method is called directly; otherwise the fragment requests
 * them under a request code. ChoiceFileFragment must forward onRequestPermissionsResult here, and
 * that result is routed to capture, a never-ask-again handler or a denied handler. There are two
 * flows: camera only, and camera plus external storage write.
 */
package ru.alsano.app.component.system;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class ChoiceFileFragmentPermissionsDispatcher {
    /**
     * The request codes tell the two flows apart when the result returns.
     */
    private static final int REQUEST_SELECTIMAGEFROMCAMERA = 7;
    private static final int REQUEST_SELECTIMAGEFROMCAMERAMARSHMALLOW = 8;
    private static final String[] PERMISSION_SELECTIMAGEFROMCAMERA =
            {Manifest.permission.CAMERA};
    private static final String[] PERMISSION_SELECTIMAGEFROMCAMERAMARSHMALLOW =
            {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Private constructor; only the static methods are used.
     */
    private ChoiceFileFragmentPermissionsDispatcher() {
    }

    static void selectImageFromCameraWithPermissionCheck(ChoiceFileFragment target) {
        // requireActivity throws if the fragment is not attached.
        FragmentActivity requireActivity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(requireActivity, PERMISSION_SELECTIMAGEFROMCAMERA)) {
            target.selectImageFromCamera();
        } else {
            target.requestPermissions(PERMISSION_SELECTIMAGEFROMCAMERA, REQUEST_SELECTIMAGEFROMCAMERA);
        }
    }

    static void selectImageFromCameraMarshmallowWithPermissionCheck(ChoiceFileFragment target) {
        FragmentActivity requireActivity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(requireActivity, PERMISSION_SELECTIMAGEFROMCAMERAMARSHMALLOW)) {
            target.selectImageFromCameraMarshmallow();
        } else {
            target.requestPermissions(PERMISSION_SELECTIMAGEFROMCAMERAMARSHMALLOW, REQUEST_SELECTIMAGEFROMCAMERAMARSHMALLOW);
        }
    }

    /**
     * verifyPermissions requires every entry to be granted. If any is refused and the system would
     * not show a rationale, the refusal is treated as never-ask-again. Unknown request codes fall
     * through to default and do nothing.
     */
    static void onRequestPermissionsResult(ChoiceFileFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SELECTIMAGEFROMCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.selectImageFromCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SELECTIMAGEFROMCAMERA)) {
                    target.OnNeverAskAgainCamera();
                } else {
                    target.OnPermissionsDeniedCamera();
                }
                break;
            case REQUEST_SELECTIMAGEFROMCAMERAMARSHMALLOW:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.selectImageFromCameraMarshmallow();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SELECTIMAGEFROMCAMERAMARSHMALLOW)) {
                    target.OnNeverAskAgainCameraMarshmallow();
                } else {
                    target.OnPermissionsDeniedCameraMarshmallow();
                }
                break;
            default:
                break;
        }
    }
}
