/*
 * Guards dialing behind the CALL_PHONE runtime permission. If the permission is held, the number
 * is dialed at once. Otherwise a pending request that remembers the number is stored in a static
 * field, and the system is asked for the permission under request code 13. When the matching
 * result comes back, the pending request is granted or the denial is reported, and the field is
 * cleared.
 */
package ru.alsano.app.activity.evacuation;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class EvacCarSelectionActivityPermissionsDispatcher {
    private static final int REQUEST_DIALNUMBER = 13;
    private static final String[] PERMISSION_DIALNUMBER = new String[]{"android.permission.CALL_PHONE"};
    /**
     * Static and shared, so only one pending dial exists at a time; a later request replaces an
     * earlier one that has not been answered.
     */
    private static GrantableRequest PENDING_DIALNUMBER;

    private EvacCarSelectionActivityPermissionsDispatcher() {
    }

    static void dialNumberWithPermissionCheck(EvacCarSelectionActivity target, String phone) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DIALNUMBER)) {
            target.dialNumber(phone);
        } else {
            // Keeps the phone number so that it can still be dialed after the asynchronous grant
            // arrives.
            PENDING_DIALNUMBER = new EvacCarSelectionActivityDialNumberPermissionRequest(target, phone);
            ActivityCompat.requestPermissions(target, PERMISSION_DIALNUMBER, REQUEST_DIALNUMBER);
        }
    }

    static void onRequestPermissionsResult(EvacCarSelectionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DIALNUMBER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // The result can arrive when no pending request is stored, so the null check
                    // avoids a crash.
                    if (PENDING_DIALNUMBER != null) {
                        PENDING_DIALNUMBER.grant();
                    }
                } else {
                    target.onCallPhonePermissionDenied();
                }

                // Cleared after both outcomes so that a stale number is never dialed later. The
                // case then falls through to the default break, which has no effect.
                PENDING_DIALNUMBER = null;
            default:
                break;
        }
    }

    private static final class EvacCarSelectionActivityDialNumberPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so the static pending field does not keep a destroyed activity alive; each
         * callback does nothing if the activity has already been collected.
         */
        private final WeakReference<EvacCarSelectionActivity> weakTarget;
        private final String phone;

        private EvacCarSelectionActivityDialNumberPermissionRequest(EvacCarSelectionActivity target, String phone) {
            this.weakTarget = new WeakReference<>(target);
            this.phone = phone;
        }

        @Override
        public void proceed() {
            EvacCarSelectionActivity target = weakTarget.get();
            if (target == null) return;
            // Asks again with the same permission and request code, so the answer goes through
            // onRequestPermissionsResult as before.
            ActivityCompat.requestPermissions(target, PERMISSION_DIALNUMBER, REQUEST_DIALNUMBER);
        }

        @Override
        public void cancel() {
            EvacCarSelectionActivity target = weakTarget.get();
            if (target == null) return;
            target.onCallPhonePermissionDenied();
        }

        @Override
        public void grant() {
            EvacCarSelectionActivity target = weakTarget.get();
            if (target == null) return;
            target.dialNumber(phone);
        }

    }
}
