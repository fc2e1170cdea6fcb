/*
 * Tests the app's first two starts through the launcher, using StartApp's helpers. Before any
 * intro has been seen, the launcher shows the intro. Once it has been skipped, the next launch
 * opens MainActivity with the dashboard fragment.
 */
package ru.alsano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.alsano.app.activity.intro.IntroActivity;
import ru.alsano.app.activity.main.MainActivity;
import ru.alsano.app.fragment.dashboard.DashboardFragment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // Sets up the host again for each test's app. Each test starts with the intro not yet
        // seen, because setUp does not mark it.
        StartApp.host();
    }

    @Test
    public void firstStartShowsTheIntro() {
        Activity activity = StartApp.launch();

        assertEquals(IntroActivity.class, activity.getClass());
        // "Пропустить" is one of the texts visible on the intro screen.
        assertTrue(StartApp.texts(activity.getWindow().getDecorView()).contains("Пропустить"));
    }

    @Test
    public void afterTheIntroTheLauncherOpensTheDashboard() {
        Activity intro = StartApp.launch();
        intro.findViewById(R.id.intro_btn_skip).performClick();
        // The skip click's effects are posted to the main looper and only run on idle().
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(intro.isFinishing());

        // In the same test the intro is now recorded as seen, so the launcher goes past it.
        Activity activity = StartApp.launch();

        assertEquals(MainActivity.class, activity.getClass());
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.root) instanceof DashboardFragment);
    }
}
