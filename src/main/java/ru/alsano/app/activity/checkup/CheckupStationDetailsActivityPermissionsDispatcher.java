/*
 * Runs doCallPhone only when CALL_PHONE is held, and asks the user for it otherwise. When it is
 * not held, the activity and number are kept in the static PENDING_DOCALLPHONE and the system
 * request is made. onRequestPermissionsResult, forwarded from the activity, then either grants the
 * pending request, which dials, or reports denial, and clears the pending slot. Only one request
 * can be pending at a time.
 */
package ru.alsano.app.activity.checkup;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CheckupStationDetailsActivityPermissionsDispatcher {
    /**
     * Identifies this request in the result callback; results with other request codes are
     * ignored.
     */
    private static final int REQUEST_DOCALLPHONE = 4;

    private static final String[] PERMISSION_DOCALLPHONE = new String[] {"android.permission.CALL_PHONE"};

    /**
     * Holds the number between the request and its result. A second request made before the result
     * arrives replaces it.
     */
    private static GrantableRequest PENDING_DOCALLPHONE;

    private CheckupStationDetailsActivityPermissionsDispatcher() {
    }

    static void doCallPhoneWithPermissionCheck(CheckupStationDetailsActivity target, String phone) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOCALLPHONE)) {
            target.doCallPhone(phone);
        } else {
            PENDING_DOCALLPHONE = new CheckupStationDetailsActivityDoCallPhonePermissionRequest(target, phone);
            ActivityCompat.requestPermissions(target, PERMISSION_DOCALLPHONE, REQUEST_DOCALLPHONE);
        }
    }

    static void onRequestPermissionsResult(CheckupStationDetailsActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DOCALLPHONE:
                // Every entry must be granted; any denied entry leads to the denial message
                // instead of dialing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_DOCALLPHONE != null) {
                        PENDING_DOCALLPHONE.grant();
                    }
                } else {
                    target.onCallPhonePermissionDenied();
                }
                // Cleared on both outcomes so a later result cannot dial a stale number.
                PENDING_DOCALLPHONE = null;
                break;
            default:
                break;
        }
    }

    private static final class CheckupStationDetailsActivityDoCallPhonePermissionRequest implements GrantableRequest {
        /**
         * Held weakly so the pending request does not keep a destroyed activity alive. Each method
         * returns quietly once the activity is gone.
         */
        private final WeakReference<CheckupStationDetailsActivity> weakTarget;

        private final String phone;

        private CheckupStationDetailsActivityDoCallPhonePermissionRequest(CheckupStationDetailsActivity target, String phone) {
            this.weakTarget = new WeakReference<CheckupStationDetailsActivity>(target);
            this.phone = phone;
        }

        @Override
        public void proceed() {
            CheckupStationDetailsActivity target = weakTarget.get();
            if (target == null) return;
            // Asks again with the same request code, so the answer comes back through
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_DOCALLPHONE, REQUEST_DOCALLPHONE);
        }

        @Override
        public void cancel() {
            CheckupStationDetailsActivity target = weakTarget.get();
            if (target == null) return;
            target.onCallPhonePermissionDenied();
        }

        @Override
        public void grant() {
            CheckupStationDetailsActivity target = weakTarget.get();
            if (target == null) return;
            target.doCallPhone(phone);
        }
    }
}
