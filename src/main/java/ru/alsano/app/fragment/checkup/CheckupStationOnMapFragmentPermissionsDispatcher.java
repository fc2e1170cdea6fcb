/*
 * Gates the map's my-location layer behind ACCESS_COARSE_LOCATION.
 * setMapToMyLoactionWithPermissionCheck either calls setMapToMyLoaction at once or stores a
 * pending request in a static field and asks the fragment to request the permission.
 * onRequestPermissionsResult, forwarded from the fragment, runs that request's grant when the
 * results verify, then drops the request in every case. The pending request holds the fragment
 * weakly, so a fragment that has been collected is skipped.
 */
package ru.alsano.app.fragment.checkup;

import com.google.android.gms.maps.GoogleMap;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CheckupStationOnMapFragmentPermissionsDispatcher {
    /**
     * Must be the same in requestPermissions and in the result switch; results with any other
     * request code are ignored.
     */
    private static final int REQUEST_SETMAPTOMYLOACTION = 6;

    private static final String[] PERMISSION_SETMAPTOMYLOACTION = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};

    private CheckupStationOnMapFragmentPermissionsDispatcher() {
    }

    /**
     * The pending request is cleared whether or not the permission was granted, so each later
     * check starts over.
     */
    static void onRequestPermissionsResult(CheckupStationOnMapFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SETMAPTOMYLOACTION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_SETMAPTOMYLOACTION != null) {
                        PENDING_SETMAPTOMYLOACTION.grant();
                    }
                }
                PENDING_SETMAPTOMYLOACTION = null;
                break;
            default:
                break;
        }
    }

    static void setMapToMyLoactionWithPermissionCheck(CheckupStationOnMapFragment target, GoogleMap map) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_SETMAPTOMYLOACTION)) {
            target.setMapToMyLoaction(map);

        } else {
            // Replaces any earlier pending request; only one is kept at a time.
            PENDING_SETMAPTOMYLOACTION = new CheckupStationOnMapFragmentSetMapToMyLoactionPermissionRequest(target, map);
            target.requestPermissions(PERMISSION_SETMAPTOMYLOACTION, REQUEST_SETMAPTOMYLOACTION);
        }
    }

    /**
     * Static, so it outlives the fragment instance that set it; the request inside holds that
     * fragment only weakly.
     */
    private static GrantableRequest PENDING_SETMAPTOMYLOACTION;

    /**
     * Holds the map strongly and the fragment weakly, and reaches back into the fragment only
     * while it is still reachable.
     */
    private static final class CheckupStationOnMapFragmentSetMapToMyLoactionPermissionRequest implements GrantableRequest {
        private final WeakReference<CheckupStationOnMapFragment> weakTarget;

        private final GoogleMap map;

        private CheckupStationOnMapFragmentSetMapToMyLoactionPermissionRequest(CheckupStationOnMapFragment target, GoogleMap map) {
            this.weakTarget = new WeakReference<>(target);
            this.map = map;
        }

        @Override
        public void proceed() {
            CheckupStationOnMapFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Issues the same permission request again with the same request code.
            target.requestPermissions(PERMISSION_SETMAPTOMYLOACTION, REQUEST_SETMAPTOMYLOACTION);
        }

        @Override
        public void grant() {
            CheckupStationOnMapFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.setMapToMyLoaction(map);
        }

        @Override
        public void cancel() {
        }
    }
}
