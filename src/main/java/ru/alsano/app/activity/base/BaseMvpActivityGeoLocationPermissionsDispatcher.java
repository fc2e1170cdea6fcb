/*
 * Runs the location permission flow for BaseMvpActivityGeoLocation.
 * startLocationWithPermissionCheck starts location at once when fine and coarse location are both
 * granted; otherwise it asks the system with request code 3. onRequestPermissionsResult then maps
 * the answer for that code onto the activity's startLocation, NeverAskLocation or DeniedLocation,
 * and ignores any other code.
 */
package ru.alsano.app.activity.base;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BaseMvpActivityGeoLocationPermissionsDispatcher {
    private static final int REQUEST_STARTLOCATION = 3;

    private static final String[] PERMISSION_STARTLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};


    private BaseMvpActivityGeoLocationPermissionsDispatcher() {
    }

    static void startLocationWithPermissionCheck(BaseMvpActivityGeoLocation baseActivity) {
        if (PermissionUtils.hasSelfPermissions(baseActivity, PERMISSION_STARTLOCATION)) {
            baseActivity.startLocation();
        } else {
            ActivityCompat.requestPermissions(baseActivity, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
        }
    }

    static void onRequestPermissionsResult(BaseMvpActivityGeoLocation baseActivity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    baseActivity.startLocation();
                } else {
                    // After a refusal, no rationale is taken as the never-ask-again case. The
                    // activity then offers its settings dialog instead of only posting the error.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(baseActivity, PERMISSION_STARTLOCATION)) {
                        baseActivity.NeverAskLocation();
                    } else {
                        baseActivity.DeniedLocation();
                    }
                }
                break;
            default:
                break;
        }
    }
}
