/*
 * Runs two MainActivity actions behind runtime permission checks: dialing a number (CALL_PHONE)
 * and reading the current location (ACCESS_COARSE_LOCATION). If the permission is already held,
 * the action runs at once. Otherwise a system request is made, and the activity must forward its
 * onRequestPermissionsResult here so the request code can pick the action to resume. A dial
 * request keeps its number in a static pending request until that result arrives.
 */
package ru.alsano.app.activity.main;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {

    /**
     * Must differ from REQUEST_GETCURRENTLOCATION so onRequestPermissionsResult can tell the two
     * results apart.
     */
    private static final int REQUEST_DIALNUMBER = 21;

    private static final String[] PERMISSION_DIALNUMBER = new String[] {"android.permission.CALL_PHONE"};

    /**
     * Static, so one slot serves every MainActivity instance; a second dial request made before
     * the first result overwrites the stored number.
     */
    private static GrantableRequest PENDING_DIALNUMBER;

    private static final int REQUEST_GETCURRENTLOCATION = 22;

    private static final String[] PERMISSION_GETCURRENTLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

    private MainActivityPermissionsDispatcher() {
    }

    static void getCurrentLocationWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETCURRENTLOCATION)) {
            target.getCurrentLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETCURRENTLOCATION, REQUEST_GETCURRENTLOCATION);
        }
    }

    static void dialNumberWithPermissionCheck(MainActivity target, String phone) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DIALNUMBER)) {
            target.dialNumber(phone);
        } else {
            // Stored before the request because the result arrives later in a separate callback
            // that no longer has the phone argument.
            PENDING_DIALNUMBER = new MainActivityDialNumberPermissionRequest(target, phone);
            ActivityCompat.requestPermissions(target, PERMISSION_DIALNUMBER, REQUEST_DIALNUMBER);
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DIALNUMBER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // A grant that arrives with no pending dial request does nothing.
                    if (PENDING_DIALNUMBER != null) {
                        PENDING_DIALNUMBER.grant();
                    }
                } else {
                    target.onCallPhonePermissionDenied();
                }
                // Cleared on both grant and denial so a later result cannot dial an old number.
                PENDING_DIALNUMBER = null;
                break;
            case REQUEST_GETCURRENTLOCATION:
                // Location has no denial callback, so a refusal simply does nothing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getCurrentLocation();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly so a pending request does not keep it in memory; each method
     * returns quietly once the activity has been collected.
     */
    private static final class MainActivityDialNumberPermissionRequest implements GrantableRequest {

        private final WeakReference<MainActivity> weakTarget;

        private final String phone;

        private MainActivityDialNumberPermissionRequest(MainActivity target, String phone) {
            this.weakTarget = new WeakReference<MainActivity>(target);
            this.phone = phone;
        }

        @Override
        public void proceed() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_DIALNUMBER, REQUEST_DIALNUMBER);
        }

        @Override
        public void cancel() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            target.onCallPhonePermissionDenied();
        }

        @Override
        public void grant() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            target.dialNumber(phone);
        }
    }
}
