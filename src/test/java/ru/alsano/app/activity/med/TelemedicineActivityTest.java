/*
 * Checks that the telemedicine screen loads the portal page only when the device permissions are
 * held, and closes itself otherwise. setUp prepares the host, records the intro as shown and logs
 * in with token "at-7", which must appear in the loaded address. open builds the activity and
 * drains the main looper so that work posted during setup has run. One test grants the permissions
 * first and feeds the page's own permission request to the chrome client; the other answers the
 * activity's permission request with denials.
 */
package ru.alsano.app.activity.med;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.login;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import in.workarounds.bundler.Bundler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.core.App;

/** Telemedicine, a consult in the portal's web page, opened with the user's access token once camera and microphone are allowed. */
@RunWith(RobolectricTestRunner.class)
public class TelemedicineActivityTest {

    /**
     * These three are requested together; the denial test compares the activity's request against
     * this exact array, order included.
     */
    private static final String[] DEVICES = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS};

    @Before
    public void setUp() {
        StartApp.host();
        // Set before the screen opens, so the app settings already record the intro as
        // demonstrated.
        App.getSettings().markIntroScreenDemonstrated();
        login("at-7");
    }

    /** ProfileActivity, "Телемедицина": Bundler.telemedicineActivity().start(this). */
    private static Activity open() {
        Activity activity = Robolectric.buildActivity(TelemedicineActivity.class,
                Bundler.telemedicineActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        // Drains posted main-thread tasks so the permission check and any page load have happened
        // before callers assert.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void thePortalOpensWithTheAccessTokenAndGetsCameraAndMicrophone() {
        // Granted before open, so the activity finds the permissions held and loads the page
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DEVICES);
        Activity activity = open();
        WebView page = activity.findViewById(R.id.webContent);
        // The token from login goes into the query string of the portal address.
        assertEquals("https://dms.example/telemedicine/iframe?token=at-7&mpaver=170176", shadowOf(page).getLastLoadedUrl());

        // the portal's page asks for the camera and the microphone of the call
        String[] asked = {PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE};
        // A one-element array lets the anonymous request record what grant received, since a
        // captured local must be effectively final.
        String[][] granted = new String[1][];
        shadowOf(page).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse("https://dms.example"); }
            @Override public String[] getResources() { return asked; }
            @Override public void grant(String[] resources) { granted[0] = resources; }
            @Override public void deny() { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The chrome client must grant exactly the resources the page asked for, in the same
        // order.
        assertArrayEquals(asked, granted[0]);
    }

    @Test
    public void refusedCameraAndMicrophoneCloseTheConsult() {
        Activity activity = open();
        WebView page = activity.findViewById(R.id.webContent);
        // The request code comes from the activity's own request, so the result below reaches its
        // handler as a real answer would.
        int request = shadowOf(activity).getLastRequestedPermission().requestCode;
        assertArrayEquals(DEVICES, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        activity.onRequestPermissionsResult(request, DEVICES, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getView()).toString(), texts(dialog.getView()).contains("Отсутствует доступ к необходимому оборудованию."));
        // With every permission denied, the page is never loaded.
        assertNull(shadowOf(page).getLastLoadedUrl());
        // Confirming the dialog finishes the activity, and the looper is drained so the finish is
        // processed.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
