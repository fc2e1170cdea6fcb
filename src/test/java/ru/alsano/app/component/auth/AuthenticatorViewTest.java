package ru.alsano.app.component.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.StartApp.type;
import static ru.alsano.app.TestBackend.login;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.alsano.app.StartApp;
import ru.alsano.app.activity.profile.SettingsActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.util.AppSystemSettings;

/** A logged-in user with a PIN opens a personal screen (the settings) and unlocks it with the PIN. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorViewTest {

    private AppSystemSettings settings;

    @Before
    public void setUp() {
        StartApp.host();
        App.getSettings().markIntroScreenDemonstrated();
        settings = App.getSettings().getSystemSettings();
        login("at");
        settings.setPin(null, "2580");
        // as after the next start of the app: logged in by the stored tokens, not yet unlocked
        settings.lockLocalAuth();
    }

    private static AuthenticatorView openLockedScreen() {
        Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AuthenticatorView lock = StartApp.find(activity.findViewById(android.R.id.content), AuthenticatorView.class);
        assertEquals(View.VISIBLE, lock.getVisibility());
        return lock;
    }

    @Test
    public void theRightPinUnlocks() {
        AuthenticatorView lock = openLockedScreen();

        type(lock, "2580");

        assertEquals(View.GONE, lock.getVisibility());
        assertTrue(settings.isLocalAuthCompleted());
    }

    @Test
    public void aWrongPinDoesNotUnlock() {
        AuthenticatorView lock = openLockedScreen();

        type(lock, "1357");

        assertEquals(View.VISIBLE, lock.getVisibility());
        assertFalse(settings.isLocalAuthCompleted());
        assertTrue(settings.isLoggedIn());
    }
}
