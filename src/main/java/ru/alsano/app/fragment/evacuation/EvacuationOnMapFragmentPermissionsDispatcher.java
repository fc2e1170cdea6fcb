/*
 * Runs EvacuationOnMapFragment.startLocation only once both location permissions are held.
 * startLocationWithPermissionCheck calls it directly or requests the permissions.
 * onRequestPermissionsResult then maps the answer to startLocation, NeverAskLocation or
 * DeniedLocation.
 */
package ru.alsano.app.fragment.evacuation;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class EvacuationOnMapFragmentPermissionsDispatcher {

  /**
   * Request code that links the permission request to its result, so other results fall through to
   * the default branch.
   */
  private static final int REQUEST_STARTLOCATION = 15;

  private static final String[] PERMISSION_STARTLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private EvacuationOnMapFragmentPermissionsDispatcher() {
  }

  static void startLocationWithPermissionCheck(EvacuationOnMapFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_STARTLOCATION)) {
      target.startLocation();
    } else {
      // Requested through the fragment, so the answer arrives in the fragment's
      // onRequestPermissionsResult, which forwards it here.
      target.requestPermissions(PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
    }
  }

  static void onRequestPermissionsResult(EvacuationOnMapFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startLocation();
        } else {
          // No rationale after a denial means the user chose never to be asked again, so the
          // settings route is offered instead of closing.
          if ((!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION))) {
            target.NeverAskLocation();
          } else {
            target.DeniedLocation();
          }
        }
      break;
 
      default:
      break;
    }
  }
}
