/*
 * Runs LpuFragment.setMapToMyLoaction only while coarse location permission is held.
 * setMapToMyLoactionWithPermissionCheck calls it at once when the permission is already granted.
 * Otherwise it stores a pending request holding the map and a weak reference to the fragment, and
 * asks the system using this class's request code. The fragment forwards
 * onRequestPermissionsResult here: if the results say granted, the pending request is granted, and
 * the pending request is cleared in every case.
 */
package ru.alsano.app.fragment.lpu;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class LpuFragmentPermissionsDispatcher {
  private static final int REQUEST_SETMAPTOMYLOACTION = 17;

  private static final String[] PERMISSION_SETMAPTOMYLOACTION = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

  /**
   * A single static slot shared by all fragments: a newer check replaces any request still
   * waiting.
   */
  private static GrantableRequest PENDING_SETMAPTOMYLOACTION;

  private LpuFragmentPermissionsDispatcher() {
  }

  static void setMapToMyLoactionWithPermissionCheck(LpuFragment target, GoogleMap map) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SETMAPTOMYLOACTION)) {
      target.setMapToMyLoaction(map);
    } else {
      PENDING_SETMAPTOMYLOACTION = new LpuFragmentSetMapToMyLoactionPermissionRequest(target, map);
      target.requestPermissions(PERMISSION_SETMAPTOMYLOACTION, REQUEST_SETMAPTOMYLOACTION);
    }
  }

  static void onRequestPermissionsResult(LpuFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      // Other request codes belong to other requests and are ignored.
      case REQUEST_SETMAPTOMYLOACTION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_SETMAPTOMYLOACTION != null) {
            PENDING_SETMAPTOMYLOACTION.grant();
          }
        }
        // Cleared whether permission was granted or denied, so a later answer cannot reuse an old
        // map or fragment.
        PENDING_SETMAPTOMYLOACTION = null;
        break;
      default:
        break;
    }
  }

  private static final class LpuFragmentSetMapToMyLoactionPermissionRequest implements GrantableRequest {
    /**
     * A weak reference lets a destroyed fragment be collected while a request waits; grant and
     * proceed then do nothing.
     */
    private final WeakReference<LpuFragment> weakTarget;

    private final GoogleMap map;

    private LpuFragmentSetMapToMyLoactionPermissionRequest(LpuFragment target, GoogleMap map) {
      this.weakTarget = new WeakReference<>(target);
      this.map = map;
    }

    @Override
    public void proceed() {
      LpuFragment target = weakTarget.get();
      if (target == null) return;
      // Asks again with the same permission and code, so the answer goes back to
      // onRequestPermissionsResult.
      target.requestPermissions(PERMISSION_SETMAPTOMYLOACTION, REQUEST_SETMAPTOMYLOACTION);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      LpuFragment target = weakTarget.get();
      if (target == null) return;
      target.setMapToMyLoaction(map);
    }
  }
}
