/*
 * Checks PIN setup through the real settings screen. A logged-in session is prepared, the settings
 * button launches the PIN screen, and digits go onto its pad through the shared typing helper. The
 * stored PIN is read back through the same AppSystemSettings instance the app uses, so a pass
 * means the pad's confirmed entry reached storage.
 */
package ru.alsano.app.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.StartApp.key;
import static ru.alsano.app.StartApp.type;
import static ru.alsano.app.TestBackend.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.activity.profile.SettingsActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.util.AppSystemSettings;

/** A logged-in user opens "Set PIN" in the settings and types the new PIN twice on the pad. */
@RunWith(RobolectricTestRunner.class)
public class PinManagementActivityTest {

    /**
     * Taken in setUp from the app's settings, so the tests inspect the PIN exactly where the
     * screen stores it.
     */
    private AppSystemSettings settings;

    @Before
    public void setUp() {
        StartApp.host();
        App.getSettings().markIntroScreenDemonstrated();
        settings = App.getSettings().getSystemSettings();
        login("at");
    }

    /** Opens the settings, taps "Set PIN" and starts the screen the settings start. */
    private Activity openPinManagement() {
        Activity settingsScreen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settingsScreen.findViewById(R.id.changePin).performClick();
        Intent next = shadowOf(settingsScreen).getNextStartedActivity();
        // Fails early if the settings button starts some other screen.
        assertEquals(PinManagementActivity.class.getName(), next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(PinManagementActivity.class, next).setup().get();
        // Lets anything the PIN screen posted during setup run before typing starts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theSamePinTwiceIsStored() {
        Activity activity = openPinManagement();
        View pad = activity.findViewById(R.id.pinView);

        type(pad, "2580");
        // The identical second entry confirms the first, and only then is the PIN stored.
        type(pad, "2580");

        assertTrue(settings.isPinInstalled());
        assertTrue(settings.verifyPin("2580"));
        // A different PIN must fail, so the check above is not passing trivially.
        assertFalse(settings.verifyPin("1111"));
        assertEquals(activity.getString(R.string.pin_installed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDifferentRepeatIsRefused() {
        Activity activity = openPinManagement();
        View pad = activity.findViewById(R.id.pinView);

        type(pad, "2580");
        // After the first entry the pad shows the repeat prompt; key returning non-null means a
        // view with that text is on the pad.
        assertTrue(key(pad, activity.getString(R.string.repeat_pin)) != null);
        type(pad, "1357");

        // A mismatched repeat stores nothing, keeps the screen open and puts the pad back on the
        // create prompt, so the user starts over.
        assertFalse(settings.isPinInstalled());
        assertFalse(activity.isFinishing());
        assertTrue(key(pad, activity.getString(R.string.title_create_pin_code)) != null);
    }
}
