/*
 * Gates camera capture behind runtime permissions. Each WithPermissionCheck method runs the
 * fragment's photo method at once if its permissions are held; otherwise it requests them under
 * its own code. onRequestPermissionsResult routes by that code. When all permissions are granted
 * it runs the photo method; a denial with no rationale to show goes to the never-ask-again
 * handler, and any other denial goes to the denied handler. Unknown codes are ignored.
 */
package ru.alsano.app.fragment.products;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class ClaimFragmentPermissionsDispatcher {
	/**
	 * Codes 9 and 10 tell the two permission sets apart when the result comes back.
	 */
	private static final int REQUEST_DOTAKEPHOTO = 9;

	private static final String[] PERMISSION_DOTAKEPHOTO = new String[] {"android.permission.CAMERA"};

	static void doTakePhotoWithPermissionCheck(@NonNull final ClaimFragment target) {
		FragmentActivity activity = target.requireActivity();
		if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_DOTAKEPHOTO)) {
			target.doTakePhoto();
		} else {
			target.requestPermissions(PERMISSION_DOTAKEPHOTO, REQUEST_DOTAKEPHOTO);
		}
	}

	private static final int REQUEST_DOTAKEPHOTOMARSHMALLOW = 10;

	/**
	 * The API 23 variant asks for storage write access together with the camera permission.
	 */
	private static final String[] PERMISSION_DOTAKEPHOTOMARSHMALLOW = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

	static void doTakePhotoMarshmallowWithPermissionCheck(@NonNull final ClaimFragment target) {
		FragmentActivity activity = target.requireActivity();
		if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_DOTAKEPHOTOMARSHMALLOW)) {
			target.doTakePhotoMarshmallow();
		} else {
			target.requestPermissions(PERMISSION_DOTAKEPHOTOMARSHMALLOW, REQUEST_DOTAKEPHOTOMARSHMALLOW);
		}
	}

	static void onRequestPermissionsResult(@NonNull final ClaimFragment target, final int requestCode, @NonNull final int[] grantResults) {
		switch (requestCode) {
			case REQUEST_DOTAKEPHOTO:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.doTakePhoto();
				} else {
					// After a denial, a false rationale flag means the system will not prompt
					// again, so the never-ask-again dialog is chosen.
					if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOTAKEPHOTO)) {
						target.OnNeverAskAgainCamera();
					} else {
						target.OnPermissionsDeniedCamera();
					}
				}
					break;
			case REQUEST_DOTAKEPHOTOMARSHMALLOW:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.doTakePhotoMarshmallow();
				} else {
					if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOTAKEPHOTOMARSHMALLOW)) {
						target.OnNeverAskAgainCameraMarshmallow();
					} else {
						target.OnPermissionsDeniedCameraMarshmallow();
					}
				}
					break;
			default:
					break;
		}
	}

	/**
	 * Holds only static helpers and is never instantiated.
	 */
	private ClaimFragmentPermissionsDispatcher() {
	}
}
