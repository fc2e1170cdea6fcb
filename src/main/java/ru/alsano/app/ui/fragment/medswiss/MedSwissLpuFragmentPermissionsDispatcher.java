/*
 * Runs MedSwissLpuFragment actions that need a runtime permission: calling a phone number needs
 * CALL_PHONE, and enabling the map's location layer needs ACCESS_COARSE_LOCATION. Each
 * ...WithPermissionCheck method runs its action at once when the activity already holds the
 * permission. Otherwise it parks a request object holding the action's argument in a static field
 * and has the fragment request the permission. The fragment must forward its permission result to
 * onRequestPermissionsResult. That method matches the request code, runs the parked action only if
 * the results verify as granted, and clears the field in both cases.
 */
package ru.alsano.app.ui.fragment.medswiss;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MedSwissLpuFragmentPermissionsDispatcher {
    /**
     * Request codes route each result back to the right pending action, so 25 and 26 must differ
     * from any other code the fragment requests.
     */
    private static final int REQUEST_DOCALLPHONE = 25;

    private static final int REQUEST_SETMAPTOMYLOACTION = 26;

    private static final String[] PERMISSION_DOCALLPHONE = {"android.permission.CALL_PHONE"};

    private static final String[] PERMISSION_SETMAPTOMYLOACTION = {"android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Static, so there is one slot per action across all fragment instances; a second check made
     * before the result arrives replaces the first request.
     */
    private static GrantableRequest PENDING_DOCALLPHONE;

    private static GrantableRequest PENDING_SETMAPTOMYLOACTION;

    private MedSwissLpuFragmentPermissionsDispatcher() {
    }

    static void setMapToMyLoactionWithPermissionCheck(MedSwissLpuFragment target, GoogleMap map) {
        // requireActivity throws when the fragment is not attached, so these checks must run while
        // it is.
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SETMAPTOMYLOACTION)) {
            target.setMapToMyLoaction(map);
        } else {
            PENDING_SETMAPTOMYLOACTION = new MedSwissLpuFragmentSetMapToMyLoactionPermissionRequest(target, map);
            target.requestPermissions(PERMISSION_SETMAPTOMYLOACTION, REQUEST_SETMAPTOMYLOACTION);
        }
    }

    static void doCallPhoneWithPermissionCheck(MedSwissLpuFragment target, String phone) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_DOCALLPHONE)) {
            target.doCallPhone(phone);
        } else {
            PENDING_DOCALLPHONE = new MedSwissLpuFragmentDoCallPhonePermissionRequest(target, phone);
            target.requestPermissions(PERMISSION_DOCALLPHONE, REQUEST_DOCALLPHONE);
        }
    }

    static void onRequestPermissionsResult(MedSwissLpuFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DOCALLPHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if(PENDING_DOCALLPHONE != null) PENDING_DOCALLPHONE.grant();
                }
                // Cleared whether the permission was granted or denied, so a later result with the
                // same code finds nothing to run.
                PENDING_DOCALLPHONE = null;
                break;
            case REQUEST_SETMAPTOMYLOACTION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if(PENDING_SETMAPTOMYLOACTION != null) PENDING_SETMAPTOMYLOACTION.grant();
                }
                PENDING_SETMAPTOMYLOACTION = null;
                break;
            default:
                break;
        }
    }

    private static final class MedSwissLpuFragmentSetMapToMyLoactionPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so a parked request does not keep the fragment alive; grant() and proceed()
         * do nothing once the fragment has been collected.
         */
        private final WeakReference<MedSwissLpuFragment> weakTarget;

        private final GoogleMap map;

        private MedSwissLpuFragmentSetMapToMyLoactionPermissionRequest(MedSwissLpuFragment target, GoogleMap map) {
            this.weakTarget = new WeakReference<>(target);
            this.map = map;
        }

        @Override
        public void proceed() {
            MedSwissLpuFragment target = weakTarget.get();
            if (target == null) return;
            // Asks again for the same permission with the same code; nothing in this class calls
            // proceed().
            target.requestPermissions(PERMISSION_SETMAPTOMYLOACTION, REQUEST_SETMAPTOMYLOACTION);
        }

        @Override
        public void cancel() {}

        @Override
        public void grant() {
            MedSwissLpuFragment target = weakTarget.get();
            if (target == null) return;
            target.setMapToMyLoaction(map);
        }

    }

    private static final class MedSwissLpuFragmentDoCallPhonePermissionRequest implements GrantableRequest {
        private final WeakReference<MedSwissLpuFragment> weakTarget;

        private final String phone;

        private MedSwissLpuFragmentDoCallPhonePermissionRequest(MedSwissLpuFragment target, String phone) {
            this.weakTarget = new WeakReference<>(target);
            this.phone = phone;
        }

        @Override
        public void proceed() {
            MedSwissLpuFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_DOCALLPHONE, REQUEST_DOCALLPHONE);
        }

        @Override
        public void cancel() {}

        @Override
        public void grant() {
            MedSwissLpuFragment target = weakTarget.get();
            if (target == null) return;
            target.doCallPhone(phone);
        }

    }
}
