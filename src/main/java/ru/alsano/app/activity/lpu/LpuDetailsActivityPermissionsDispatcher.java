/*
 * Runs LpuDetailsActivity.doCallPhone only once the CALL_PHONE permission is held. If it is
 * already granted the call goes straight through; otherwise the phone number is parked in a
 * pending request and the system is asked. The activity must pass its permission result to
 * onRequestPermissionsResult, which runs the parked call on a grant and clears the slot either
 * way. The pending request lives in one static slot, so a second request made before the result
 * arrives replaces the first.
 */
package ru.alsano.app.activity.lpu;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class LpuDetailsActivityPermissionsDispatcher {

    private static final String[] PERMISSION_DOCALLPHONE = new String[]{"android.permission.CALL_PHONE"};

    /**
     * Ties the system's answer back to this request; results with any other code fall through the
     * switch untouched.
     */
    private static final int REQUEST_DOCALLPHONE = 16;

    private static GrantableRequest PENDING_DOCALLPHONE;

    private LpuDetailsActivityPermissionsDispatcher() { }

    static void doCallPhoneWithPermissionCheck(LpuDetailsActivity target, String phone) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOCALLPHONE)) {
            target.doCallPhone(phone);
        } else {
            PENDING_DOCALLPHONE = new LpuDetailsActivityDoCallPhonePermissionRequest(target, phone);
            ActivityCompat.requestPermissions(target, PERMISSION_DOCALLPHONE, REQUEST_DOCALLPHONE);
        }
    }

    static void onRequestPermissionsResult(LpuDetailsActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DOCALLPHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) { if (PENDING_DOCALLPHONE != null) {
                    PENDING_DOCALLPHONE.grant();
                } }
                // The slot is cleared on refusal as well, and nothing is called back then, so a
                // refused call is simply dropped.
                PENDING_DOCALLPHONE = null;
                break;
        }
    }

    private static final class LpuDetailsActivityDoCallPhonePermissionRequest implements GrantableRequest {

        private final String phone;

        /**
         * Held weakly so a waiting request does not keep the activity alive; grant() and proceed()
         * do nothing once the activity has been collected.
         */
        private final WeakReference<LpuDetailsActivity> weakTarget;

        private LpuDetailsActivityDoCallPhonePermissionRequest(LpuDetailsActivity target, String phone) {
            this.weakTarget = new WeakReference<>(target);
            this.phone = phone;
        }

        @Override
        public void grant() {
            LpuDetailsActivity target = weakTarget.get();
            if (target == null) return;
            target.doCallPhone(phone);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void proceed() {
            LpuDetailsActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_DOCALLPHONE, REQUEST_DOCALLPHONE);
        }

    }

}
