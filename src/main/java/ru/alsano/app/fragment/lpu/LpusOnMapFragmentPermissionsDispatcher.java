/*
 * Runs LpusOnMapFragment.setMapToMyLoaction only once coarse location permission is held. If the
 * permission is already granted, the method is called at once. Otherwise a pending request is
 * stored in a static field and the fragment asks for the permission with request code 20. The
 * fragment must then forward its result to onRequestPermissionsResult, which runs the pending call
 * if permission was granted and clears the field in all cases.
 */
package ru.alsano.app.fragment.lpu;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class LpusOnMapFragmentPermissionsDispatcher {
    private static final int REQUEST_SETMAPTOMYLOACTION = 20;

    private static final String[] PERMISSION_SETMAPTOMYLOACTION = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Shared by every fragment instance; a second request before a result arrives replaces the
     * first.
     */
    private static GrantableRequest PENDING_SETMAPTOMYLOACTION;

    private LpusOnMapFragmentPermissionsDispatcher() {
    }

    static void setMapToMyLoactionWithPermissionCheck(LpusOnMapFragment target, GoogleMap map) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SETMAPTOMYLOACTION)) {
            target.setMapToMyLoaction(map);
        } else {
            // The map is captured now so that grant() can center that same map once permission
            // arrives.
            PENDING_SETMAPTOMYLOACTION = new LpusOnMapFragmentSetMapToMyLoactionPermissionRequest(target, map);
            target.requestPermissions(PERMISSION_SETMAPTOMYLOACTION, REQUEST_SETMAPTOMYLOACTION);
        }
    }

    /**
     * Codes other than 20 are ignored, so the fragment can send all of its permission results
     * here.
     */
    static void onRequestPermissionsResult(LpusOnMapFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SETMAPTOMYLOACTION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_SETMAPTOMYLOACTION != null) {
                        PENDING_SETMAPTOMYLOACTION.grant();
                    }
                }
                // Cleared whether the permission was granted or denied, so a later result cannot
                // run a stale request.
                PENDING_SETMAPTOMYLOACTION = null;
                break;
            default:
                break;
        }
    }

    private static final class LpusOnMapFragmentSetMapToMyLoactionPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so that a pending request does not keep a destroyed fragment in memory;
         * every callback returns quietly if it has been collected.
         */
        private final WeakReference<LpusOnMapFragment> weakTarget;

        private final GoogleMap map;

        private LpusOnMapFragmentSetMapToMyLoactionPermissionRequest(LpusOnMapFragment target, GoogleMap map) {
            this.weakTarget = new WeakReference<LpusOnMapFragment>(target);
            this.map = map;
        }

        @Override
        public void proceed() {
            LpusOnMapFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Asks for the permission again with the same code, so the answer comes back through
            // onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_SETMAPTOMYLOACTION, REQUEST_SETMAPTOMYLOACTION);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            LpusOnMapFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.setMapToMyLoaction(map);
        }
    }
}
