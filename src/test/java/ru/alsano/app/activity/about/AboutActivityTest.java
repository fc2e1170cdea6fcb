/*
 * Tests that AboutActivity's privacy link opens the privacy page in a browser. The screen is built
 * directly with the same intent MainActivity's sidebar sends. The test then checks only the VIEW
 * intent that the click asks the system to start.
 */
package ru.alsano.app.activity.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.core.App;

/** The sidebar's "About" opens the about screen; its privacy link opens the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Sets up the host and marks the intro as seen, as a later start would have it, before the
        // activity is built.
        StartApp.host();
        App.getSettings().markIntroScreenDemonstrated();
        // MainActivity (sidebar "About"): startActivity(new Intent(this, AboutActivity.class))
        activity = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        // Runs what the activity's setup posted, so the header's click listener is in place.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePrivacyLinkOpensThePrivacyPage() {
        activity.findViewById(R.id.header).performClick();

        // Robolectric only records started activities, so the browser is never opened. The intent
        // is read from the record.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The link must be the app's own string resource, unchanged.
        assertEquals(activity.getString(R.string.reso_url_privacy), started.getDataString());
    }
}
