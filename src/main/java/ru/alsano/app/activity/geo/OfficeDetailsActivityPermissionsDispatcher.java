/*
 * Puts the CALL_PHONE runtime permission in front of OfficeDetailsActivity.doCallPhone. When the
 * permission is already held the call runs at once. Otherwise the number is stored in a static
 * pending request and the system permission dialog is shown. onRequestPermissionsResult then
 * grants the pending request or reports denial to the activity, and in both cases clears the
 * pending request.
 */
package ru.alsano.app.activity.geo;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class OfficeDetailsActivityPermissionsDispatcher {
    /**
     * Request code that matches this permission's result in onRequestPermissionsResult; results
     * with other codes are ignored.
     */
    private static final int REQUEST_DOCALLPHONE = 29;
    private static final String[] PERMISSION_DOCALLPHONE = new String[]{"android.permission.CALL_PHONE"};

    private OfficeDetailsActivityPermissionsDispatcher() {
    }

    static void doCallPhoneWithPermissionCheck(OfficeDetailsActivity target, String phone) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOCALLPHONE)) {
            target.doCallPhone(phone);
        } else {
            // Only one pending call is kept, so a second request made before the result arrives
            // replaces the first number.
            PENDING_DOCALLPHONE = new OfficeDetailsActivityDoCallPhonePermissionRequest(target, phone);
            ActivityCompat.requestPermissions(target, PERMISSION_DOCALLPHONE, REQUEST_DOCALLPHONE);
        }
    }

    /**
     * Static state shared by every OfficeDetailsActivity instance, holding the pending call
     * between the request and its result.
     */
    private static GrantableRequest PENDING_DOCALLPHONE;

    static void onRequestPermissionsResult(OfficeDetailsActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DOCALLPHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_DOCALLPHONE != null) {
                        PENDING_DOCALLPHONE.grant();
                    }
                } else {
                    target.onCallPhonePermissionDenied();
                }
                // Cleared on both outcomes so that a later result cannot replay an old call.
                PENDING_DOCALLPHONE = null;
                break;
        }
    }

    private static final class OfficeDetailsActivityDoCallPhonePermissionRequest implements GrantableRequest {
        /**
         * Holds the activity weakly so the static pending request does not keep it alive; each
         * method below does nothing once the activity is gone.
         */
        private final WeakReference<OfficeDetailsActivity> weakTarget;
        private final String phone;

        private OfficeDetailsActivityDoCallPhonePermissionRequest(OfficeDetailsActivity target, String phone) {
            this.weakTarget = new WeakReference<>(target);
            this.phone = phone;
        }

        @Override public void proceed() {
            OfficeDetailsActivity target = weakTarget.get();
            if (target == null) return;
            // Re-issues the system request with the same code, so its result also arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_DOCALLPHONE, REQUEST_DOCALLPHONE);
        }

        @Override public void cancel() {
            OfficeDetailsActivity target = weakTarget.get();
            if (target == null) return;
            target.onCallPhonePermissionDenied();
        }

        @Override public void grant() {
            OfficeDetailsActivity target = weakTarget.get();
            if (target == null) return;
            target.doCallPhone(phone);
        }
    }
}
