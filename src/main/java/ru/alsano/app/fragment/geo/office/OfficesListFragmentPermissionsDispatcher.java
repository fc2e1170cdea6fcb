/*
 * Gates the office list's current-location lookup on coarse location permission.
 * getCurrentLocationWithPermissionCheck runs getCurrentLocation at once when permission is held,
 * and otherwise asks the system. The fragment must forward its permission result to
 * onRequestPermissionsResult, which runs the lookup only when PermissionUtils reports the results
 * as granted.
 */
package ru.alsano.app.fragment.geo.office;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class OfficesListFragmentPermissionsDispatcher {

    /**
     * Request code 31 marks this request's answer, so onRequestPermissionsResult can ignore
     * results for any other code.
     */
    private static final int REQUEST_GETCURRENTLOCATION = 31;

    private static final String[] PERMISSION_GETCURRENTLOCATION = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};

    private OfficesListFragmentPermissionsDispatcher() {
    }

    static void getCurrentLocationWithPermissionCheck(@NonNull OfficesListFragment target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_GETCURRENTLOCATION)) {
            target.getCurrentLocation();
        } else {
            target.requestPermissions(PERMISSION_GETCURRENTLOCATION, REQUEST_GETCURRENTLOCATION);
        }
    }

    static void onRequestPermissionsResult(@NonNull OfficesListFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETCURRENTLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getCurrentLocation();
                }
                break;
            default:
                break;
        }
    }
}
