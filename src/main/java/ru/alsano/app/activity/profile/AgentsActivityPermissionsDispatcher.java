/*
 * Gates a phone call behind the CALL_PHONE runtime permission for AgentsActivity. When the
 * permission is already held, callPhoneWithPermissionCheck calls straight through. Otherwise it
 * parks the number in a static pending request and asks the system for the permission.
 * onRequestPermissionsResult later grants or denies that request and then clears it. Only one
 * pending call is kept, so a second request made before the result replaces the first.
 */
package ru.alsano.app.activity.profile;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class AgentsActivityPermissionsDispatcher {
    private static final int REQUEST_CALLPHONE = 2;

    private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};

    /**
     * Static slot shared between the request and its result callback. The request it holds reaches
     * the activity only through a weak reference.
     */
    private static GrantableRequest PENDING_CALLPHONE;

    private AgentsActivityPermissionsDispatcher() {
    }

    static void callPhoneWithPermissionCheck(AgentsActivity target, String number) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhone(number);
        } else {
            PENDING_CALLPHONE = new AgentsActivityCallPhonePermissionRequest(target, number);
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }
    }

    static void onRequestPermissionsResult(AgentsActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPHONE:
                // On success the number stored in the pending request is dialled. If no request is
                // pending, a grant dials nothing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if(PENDING_CALLPHONE != null)
                        PENDING_CALLPHONE.grant();
                } else {
                    target.onCallPhonePermissionDenied();
                }
                // Cleared after both grant and denial, so a later result can never dial a stale
                // number.
                PENDING_CALLPHONE = null;
                break;
            // Any result code other than REQUEST_CALLPHONE is ignored.
            default:
                break;
        }
    }

    private static final class AgentsActivityCallPhonePermissionRequest implements GrantableRequest {
        /**
         * Weak so a request held in a static field does not keep a finished activity alive. Once
         * the activity is collected, each callback returns without doing anything.
         */
        private final WeakReference<AgentsActivity> weakTarget;

        private final String number;

        private AgentsActivityCallPhonePermissionRequest(AgentsActivity target, String number) {
            this.weakTarget = new WeakReference<AgentsActivity>(target);
            this.number = number;
        }

        /**
         * Asks again with the same request code, so the answer returns through
         * onRequestPermissionsResult.
         */
        @Override
        public void proceed() {
            AgentsActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }

        @Override
        public void cancel() {
            AgentsActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onCallPhonePermissionDenied();
        }

        @Override
        public void grant() {
            AgentsActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.callPhone(number);
        }
    }
}
