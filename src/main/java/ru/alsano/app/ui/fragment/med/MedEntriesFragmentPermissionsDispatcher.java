/*
 * Runs two file loads on a MedEntriesFragment only once storage write permission is held. Each
 * ...WithPermissionCheck method calls the load directly if the permission is already granted.
 * Otherwise it stores a pending request holding the link in a static field and asks the fragment
 * to request the permission under its own request code. The fragment must pass its permission
 * result to onRequestPermissionsResult. That method runs the pending load on a grant, or reports
 * never-ask-again or a plain denial, and then clears that pending slot. Pending requests hold the
 * fragment only weakly.
 */
package ru.alsano.app.ui.fragment.med;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MedEntriesFragmentPermissionsDispatcher {

  /**
   * Request codes 23 and 24 tell the two flows apart in onRequestPermissionsResult, so they must
   * stay distinct.
   */
  private static final int REQUEST_LOADANALYSISFILE = 23;

  private static final String[] PERMISSION_LOADANALYSISFILE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_LOADGLETTERFILE = 24;

  private static final String[] PERMISSION_LOADGLETTERFILE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Only one pending request per flow fits here, so a second call before the result arrives
   * replaces the first link.
   */
  private static GrantableRequest PENDING_LOADANALYSISFILE;


  private static GrantableRequest PENDING_LOADGLETTERFILE;

  private MedEntriesFragmentPermissionsDispatcher() {
  }

  /**
   * For example, with the permission held, linkGL goes straight to loadGLetterFile; without it,
   * the link is saved and code 24 is requested.
   */
  static void loadGLetterFileWithPermissionCheck(@NonNull MedEntriesFragment target, String linkGL) {
    FragmentActivity requireActivity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(requireActivity, PERMISSION_LOADGLETTERFILE)) {
      target.loadGLetterFile(linkGL);
    } else {
      PENDING_LOADGLETTERFILE = new MedEntriesFragmentLoadGLetterFilePermissionRequest(target, linkGL);
      target.requestPermissions(PERMISSION_LOADGLETTERFILE, REQUEST_LOADGLETTERFILE);
    }
  }

  static void loadAnalysisFileWithPermissionCheck(@NonNull MedEntriesFragment target, String analysisLink) {
    FragmentActivity requireActivity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(requireActivity, PERMISSION_LOADANALYSISFILE)) {
      target.loadAnalysisFile(analysisLink);
    } else {
      PENDING_LOADANALYSISFILE = new MedEntriesFragmentLoadAnalysisFilePermissionRequest(target, analysisLink);
      target.requestPermissions(PERMISSION_LOADANALYSISFILE, REQUEST_LOADANALYSISFILE);
    }
  }

  /**
   * Codes other than 23 and 24 fall to default and are ignored, so the fragment can forward all
   * its results here.
   */
  static void onRequestPermissionsResult(@NonNull MedEntriesFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOADANALYSISFILE:
      // verifyPermissions checks the grant results; on success, grant() reruns loadAnalysisFile
      // with the link saved earlier.
      if (PermissionUtils.verifyPermissions(grantResults)) {

        // The slot can be null if no request from this class is pending, for example after static
        // fields were reset.
        if (PENDING_LOADANALYSISFILE != null) {
          PENDING_LOADANALYSISFILE.grant();
        }
      }
      else {

          // A denial without a rationale to show is reported as never-ask-again; a denial that
          // still has one is reported as a plain denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOADANALYSISFILE)) {
            target.onNeverAskAgainStorage();
          } else {
            target.onPermissionsDeniedStorage();
          }

      }
      // The slot is cleared after both outcomes, so a later result cannot replay an old link.
      PENDING_LOADANALYSISFILE = null;
        break;

      case REQUEST_LOADGLETTERFILE:
      if (PermissionUtils.verifyPermissions(grantResults)) {

        if (PENDING_LOADGLETTERFILE != null) {
          PENDING_LOADGLETTERFILE.grant();
        }
      }
      else {

          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOADGLETTERFILE)) {
            target.onNeverAskAgainStorage();
          } else {
            target.onPermissionsDeniedStorage();
          }

      }
      // Same clearing as the analysis flow, for the same reason.
      PENDING_LOADGLETTERFILE = null;
        break;
      default:
        break;
    }
  }

  /**
   * The weak reference keeps a pending request from holding a destroyed fragment in memory; each
   * method returns silently once the fragment is gone.
   */
  private static final class MedEntriesFragmentLoadAnalysisFilePermissionRequest implements GrantableRequest {

    private final WeakReference<MedEntriesFragment> weakTarget;

    private final String analysisLink;

    private MedEntriesFragmentLoadAnalysisFilePermissionRequest(@NonNull MedEntriesFragment target, String analysisLink) {
      this.weakTarget = new WeakReference<MedEntriesFragment>(target);
      this.analysisLink = analysisLink;
    }

    @Override
    public void proceed() {
      MedEntriesFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_LOADANALYSISFILE, REQUEST_LOADANALYSISFILE);
    }

    @Override
    public void cancel() {
      MedEntriesFragment target = weakTarget.get();
      if (target == null) return;
      target.onPermissionsDeniedStorage();
    }

    @Override
    public void grant() {
      MedEntriesFragment target = weakTarget.get();
      if (target == null) return;
      target.loadAnalysisFile(analysisLink);
    }
  }

  /**
   * Mirrors the analysis request, but resumes loadGLetterFile with linkGL and uses code 24.
   */
  private static final class MedEntriesFragmentLoadGLetterFilePermissionRequest implements GrantableRequest {

    private final WeakReference<MedEntriesFragment> weakTarget;

    private final String linkGL;

    private MedEntriesFragmentLoadGLetterFilePermissionRequest(@NonNull MedEntriesFragment target, String linkGL) {
      this.weakTarget = new WeakReference<MedEntriesFragment>(target);
      this.linkGL = linkGL;
    }

    @Override
    public void proceed() {
      MedEntriesFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_LOADGLETTERFILE, REQUEST_LOADGLETTERFILE);
    }

    @Override
    public void cancel() {
      MedEntriesFragment target = weakTarget.get();
      if (target == null) return;
      target.onPermissionsDeniedStorage();
    }

    @Override
    public void grant() {
      MedEntriesFragment target = weakTarget.get();
      if (target == null) return;
      target.loadGLetterFile(linkGL);
    }
  }
}
