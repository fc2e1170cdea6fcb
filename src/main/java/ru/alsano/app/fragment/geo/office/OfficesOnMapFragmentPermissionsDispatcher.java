/*
 * Gates the map's my-location layer on coarse location permission. When permission is held,
 * setMapToMyLoaction runs at once. Otherwise a pending request that holds the fragment and the map
 * goes into a static field, and the system is asked. When the fragment forwards the result for
 * this code, the pending request is granted if the permissions were given, and the field is
 * cleared either way.
 */
package ru.alsano.app.fragment.geo.office;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class OfficesOnMapFragmentPermissionsDispatcher {

    /**
     * Code 32 keeps this result apart from any other request code; other codes fall through to the
     * default branch.
     */
    private static final int REQUEST_SETMAPTOMYLOACTION = 32;

    private static final String[] PERMISSION_SETMAPTOMYLOACTION = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Static, so only one pending request exists at a time, and a newer check replaces an older
     * one.
     */
    private static GrantableRequest PENDING_SETMAPTOMYLOACTION;

    private OfficesOnMapFragmentPermissionsDispatcher() {
    }

    static void setMapToMyLoactionWithPermissionCheck(@NonNull OfficesOnMapFragment target, GoogleMap googleMap) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SETMAPTOMYLOACTION)) {
            target.setMapToMyLoaction(googleMap);
        } else {
            PENDING_SETMAPTOMYLOACTION = new OfficesOnMapFragmentSetMapToMyLoactionPermissionRequest(target, googleMap);
            target.requestPermissions(PERMISSION_SETMAPTOMYLOACTION, REQUEST_SETMAPTOMYLOACTION);
        }
    }

    static void onRequestPermissionsResult(@NonNull OfficesOnMapFragment target, int requestCode, @NonNull int[] grantResults) {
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

    private static final class OfficesOnMapFragmentSetMapToMyLoactionPermissionRequest implements GrantableRequest {

        /**
         * Held weakly so the static pending request does not keep the fragment alive; proceed and
         * grant do nothing once it is gone.
         */
        private final WeakReference<OfficesOnMapFragment> weakTarget;

        private final GoogleMap map;

        private OfficesOnMapFragmentSetMapToMyLoactionPermissionRequest(@NonNull OfficesOnMapFragment target, GoogleMap googleMap) {
            this.weakTarget = new WeakReference<>(target);
            this.map = googleMap;
        }

        @Override
        public void proceed() {
            OfficesOnMapFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_SETMAPTOMYLOACTION, REQUEST_SETMAPTOMYLOACTION);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            OfficesOnMapFragment target = weakTarget.get();
            if (target == null) return;
            target.setMapToMyLoaction(map);
        }
    }
}
