/*
 * Gates LpuInsuredActivity.dialNumber behind the CALL_PHONE permission. With the permission held
 * it dials at once; otherwise the number is kept in a static pending request and the system is
 * asked under request code 18. The activity forwards results to onRequestPermissionsResult, which
 * dials on a grant, calls onCallPhonePermissionDenied on a refusal, and clears the pending slot in
 * both cases. Only one request can wait at a time, since a new one overwrites the slot.
 */
package ru.alsano.app.activity.lpu;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class LpuInsuredActivityPermissionsDispatcher {

    private static final String[] PERMISSION_DIALNUMBER = new String[]{"android.permission.CALL_PHONE"};

    private static final int REQUEST_DIALNUMBER = 18;

    /**
     * One static slot shared by all requests; a second dialNumberWithPermissionCheck made before
     * the answer arrives replaces the stored number.
     */
    private static GrantableRequest PENDING_DIALNUMBER;

    private LpuInsuredActivityPermissionsDispatcher() { }

    static void dialNumberWithPermissionCheck(LpuInsuredActivity target, String phone) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DIALNUMBER)) {
            target.dialNumber(phone);
        } else {
            PENDING_DIALNUMBER = new LpuInsuredActivityDialNumberPermissionRequest(target, phone);
            ActivityCompat.requestPermissions(target, PERMISSION_DIALNUMBER, REQUEST_DIALNUMBER);
        }
    }

    static void onRequestPermissionsResult(LpuInsuredActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DIALNUMBER:
                // A grant that arrives while the slot is empty dials nothing.
                if (PermissionUtils.verifyPermissions(grantResults)) { if (PENDING_DIALNUMBER != null) {
                    PENDING_DIALNUMBER.grant();
                } } else {
                    target.onCallPhonePermissionDenied();
                }
                PENDING_DIALNUMBER = null;
                break;
        }
    }

    private static final class LpuInsuredActivityDialNumberPermissionRequest implements GrantableRequest {

        private final String phone;

        /**
         * Held weakly so the waiting request does not keep the activity alive; every callback here
         * returns quietly once it has been collected.
         */
        private final WeakReference<LpuInsuredActivity> weakTarget;

        private LpuInsuredActivityDialNumberPermissionRequest(LpuInsuredActivity target, String phone) {
            this.weakTarget = new WeakReference<>(target);
            this.phone = phone;
        }

        @Override
        public void grant() {
            LpuInsuredActivity target = weakTarget.get();
            if (target == null) return;
            target.dialNumber(phone);
        }

        /**
         * Cancelling reports the same denial message as a refused system result.
         */
        @Override
        public void cancel() {
            LpuInsuredActivity target = weakTarget.get();
            if (target == null) return;
            target.onCallPhonePermissionDenied();
        }

        /**
         * Asks again with the same request code, so the new answer is routed back through
         * onRequestPermissionsResult.
         */
        @Override
        public void proceed() {
            LpuInsuredActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_DIALNUMBER, REQUEST_DIALNUMBER);
        }
    }
}
