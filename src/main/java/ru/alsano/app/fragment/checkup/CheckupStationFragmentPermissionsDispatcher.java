/*
 * Gates CheckupStationFragment.setMapToMyLoaction behind the coarse location permission. The check
 * either calls it at once or stores a pending request and asks the fragment to request the
 * permission. onRequestPermissionsResult, forwarded by the fragment, runs the pending request when
 * the grant results pass verification, then clears it whatever the outcome. Only one pending
 * request exists at a time, held in a static field shared by all fragment instances.
 */
package ru.alsano.app.fragment.checkup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CheckupStationFragmentPermissionsDispatcher {
    /**
     * Ties the permission result back to this request; other request codes fall through the switch
     * untouched.
     */
    private static final int REQUEST_SETMAPTOMYLOACTION = 5;

    private static final String[] PERMISSION_SETMAPTOMYLOACTION = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};

    private static GrantableRequest PENDING_SETMAPTOMYLOACTION;

    private CheckupStationFragmentPermissionsDispatcher() {
    }

    static void setMapToMyLoactionWithPermissionCheck(CheckupStationFragment target, GoogleMap map) {
        FragmentActivity activity = target.requireActivity();

        String[] permissions = PERMISSION_SETMAPTOMYLOACTION;
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SETMAPTOMYLOACTION)) {
            target.setMapToMyLoaction(map);
        } else {
            // Replaces any earlier pending request that was never answered.
            PENDING_SETMAPTOMYLOACTION = new CheckupStationFragmentSetMapToMyLoactionPermissionRequest(target, map);
            target.requestPermissions(permissions, REQUEST_SETMAPTOMYLOACTION);
        }
    }

    static void onRequestPermissionsResult(CheckupStationFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SETMAPTOMYLOACTION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_SETMAPTOMYLOACTION != null) PENDING_SETMAPTOMYLOACTION.grant();
                }
                // Cleared on denial as well, so a later result cannot replay an old request.
                PENDING_SETMAPTOMYLOACTION = null;
                break;
        }
    }

    private static final class CheckupStationFragmentSetMapToMyLoactionPermissionRequest implements GrantableRequest {
        /**
         * Weak so a pending request does not keep the fragment alive; grant and proceed do nothing
         * once it has been collected.
         */
        private final WeakReference<CheckupStationFragment> weakTarget;

        private final GoogleMap map;

        private CheckupStationFragmentSetMapToMyLoactionPermissionRequest(CheckupStationFragment target, GoogleMap map) {
            this.weakTarget = new WeakReference<>(target);
            this.map = map;
        }

        /**
         * Re-issues the same permission request with the same code; cancel has nothing to undo.
         */
        @Override
        public void proceed() {
            CheckupStationFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_SETMAPTOMYLOACTION, REQUEST_SETMAPTOMYLOACTION);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            CheckupStationFragment target = weakTarget.get();
            if (target == null) return;
            target.setMapToMyLoaction(map);
        }
    }
}
