/*
 * Puts enabling the map's my-location layer on MedSwissLpusOnMapFragment behind
 * ACCESS_COARSE_LOCATION. If the activity already holds that permission, the action runs at once.
 * Otherwise a request holding the map is parked in a static field and the fragment asks for the
 * permission with code 27. onRequestPermissionsResult, fed by the fragment, runs the parked action
 * only when the results verify as granted, and then clears it.
 */
package ru.alsano.app.ui.fragment.medswiss;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MedSwissLpusOnMapFragmentPermissionsDispatcher {
    private static final int REQUEST_SETMAPTOMYLOACTION = 27;

    private static final String[] PERMISSION_SETMAPTOMYLOACTION = {"android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * One static slot shared by all instances; a newer check replaces a request that has not been
     * answered yet.
     */
    private static GrantableRequest PENDING_SETMAPTOMYLOACTION;

    private MedSwissLpusOnMapFragmentPermissionsDispatcher() {
    }

    static void setMapToMyLoactionWithPermissionCheck(MedSwissLpusOnMapFragment target, GoogleMap map) {
        // Throws if the fragment is not attached to an activity.
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SETMAPTOMYLOACTION)) {
            target.setMapToMyLoaction(map);
        } else {
            PENDING_SETMAPTOMYLOACTION = new MedSwissLpusOnMapFragmentSetMapToMyLoactionPermissionRequest(target, map);
            target.requestPermissions(PERMISSION_SETMAPTOMYLOACTION, REQUEST_SETMAPTOMYLOACTION);
        }
    }

    static void onRequestPermissionsResult(MedSwissLpusOnMapFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SETMAPTOMYLOACTION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if(PENDING_SETMAPTOMYLOACTION != null) PENDING_SETMAPTOMYLOACTION.grant();
                }
                PENDING_SETMAPTOMYLOACTION = null;
                break;
            // Other request codes are ignored, and any parked request stays in place.
            default:
                break;
        }
    }

    private static final class MedSwissLpusOnMapFragmentSetMapToMyLoactionPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so the parked request does not keep the fragment alive; its methods do
         * nothing once the fragment has been collected.
         */
        private final WeakReference<MedSwissLpusOnMapFragment> weakTarget;

        private final GoogleMap map;

        private MedSwissLpusOnMapFragmentSetMapToMyLoactionPermissionRequest(MedSwissLpusOnMapFragment target, GoogleMap map) {
            this.weakTarget = new WeakReference<>(target);
            this.map = map;
        }

        @Override
        public void proceed() {
            MedSwissLpusOnMapFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_SETMAPTOMYLOACTION, REQUEST_SETMAPTOMYLOACTION);
        }

        @Override
        public void cancel() {}

        @Override
        public void grant() {
            MedSwissLpusOnMapFragment target = weakTarget.get();
            if (target == null) return;
            target.setMapToMyLoaction(map);
        }

    }
}
