/*
 * Calls OfficeFragment.setMapToMyLoaction only when coarse location permission is held. If the
 * permission is missing, setMapToMyLoactionWithPermissionCheck stores the call as a pending
 * request and has the fragment request the permission. onRequestPermissionsResult, called from the
 * fragment, runs the pending call if every result was granted. For this request code it clears the
 * pending request either way.
 */
package ru.alsano.app.fragment.geo.office;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class OfficeFragmentPermissionsDispatcher {
  /**
   * Identifies this permission request when the result comes back; any other code is ignored.
   */
  private static final int REQUEST_SETMAPTOMYLOACTION = 30;

  private static final String[] PERMISSION_SETMAPTOMYLOACTION = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};

  /**
   * Static, so only one pending request exists at a time. A second check before the result arrives
   * replaces the first.
   */
  private static GrantableRequest PENDING_SETMAPTOMYLOACTION;

  private OfficeFragmentPermissionsDispatcher() {
  }

  static void setMapToMyLoactionWithPermissionCheck(@NonNull OfficeFragment target,
      GoogleMap googleMap) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SETMAPTOMYLOACTION)) {
      target.setMapToMyLoaction(googleMap);
    } else {
      PENDING_SETMAPTOMYLOACTION = new OfficeFragmentSetMapToMyLoactionPermissionRequest(target, googleMap);
      target.requestPermissions(PERMISSION_SETMAPTOMYLOACTION, REQUEST_SETMAPTOMYLOACTION);
    }
  }

  static void onRequestPermissionsResult(@NonNull OfficeFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SETMAPTOMYLOACTION:
      // verifyPermissions requires every entry in grantResults to be granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if( PENDING_SETMAPTOMYLOACTION != null ) {
            PENDING_SETMAPTOMYLOACTION.grant();
        }
      }
        // Cleared whether the permission was granted or denied. After a denial, the stored call is
        // dropped.
        PENDING_SETMAPTOMYLOACTION = null;
      break;
      default:
      break;
    }
  }

  private static final class OfficeFragmentSetMapToMyLoactionPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so a pending request does not keep a destroyed fragment alive. grant and proceed
     * return without acting once it has been collected.
     */
    private final WeakReference<OfficeFragment> weakTarget;

    private final GoogleMap map;

    private OfficeFragmentSetMapToMyLoactionPermissionRequest(@NonNull OfficeFragment target,
        GoogleMap map) {
      this.weakTarget = new WeakReference<>(target);
      this.map = map;
    }

    /**
     * Repeats the same permission request with the same request code.
     */
    @Override
    public void proceed() {
      OfficeFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SETMAPTOMYLOACTION, REQUEST_SETMAPTOMYLOACTION);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      OfficeFragment target = weakTarget.get();
      if (target == null) return;
      target.setMapToMyLoaction(map);
    }
  }
}
