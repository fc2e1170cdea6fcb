/*
 * Robolectric tests of MainActivity's home screen, run against a TestBackend rule that answers the
 * banner path with two banners and every other path with an empty JSON array. Each test builds and
 * sets up the activity. It then either idles the main looper until the awaited state appears (a
 * filled pager, a PlayCore log line) or reads views straight away. The asserts check recorded
 * request paths, view texts, drawable resources and started intents. The static login and profile
 * calls from TestBackend run before the activity is built, so the screen starts with that user.
 */
package ru.alsano.app.activity.main;

import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;
import static ru.alsano.app.TestBackend.profile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.TestBackend;
import ru.alsano.app.fragment.dashboard.DashboardFragment;

/**
 * The home dashboard shows the banners of the server (P GET banner). On resume it asks the store's update service
 * through Play Core, which finds no store on this host (its log: error -9, Play Store not found); nothing is shown then.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardBannersTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Only the exact banner path gets data; its two entries are why the pager count asserted
        // below is 2.
        if ("/api/banner".equals(request.getPath()))
            return json("[{\"ID\":7,\"STITLE\":\"Полис КАСКО\",\"STEXT\":\"Скидка на продление\",\"SSITE\":\"https://insurer.example/kasko\"},"
                    + "{\"ID\":8,\"STITLE\":\"Путешествия\",\"STEXT\":\"Полис за пять минут\",\"SSITE\":\"https://insurer.example/travel\"}]");
        // Every other request the screen makes at start gets a well-formed empty list instead of
        // an error status.
        return json("[]");
    });

    @Test
    public void theDashboardShowsTheBannersOfTheServer() {
        // setup() drives the activity through create, start, resume and visible, so the dashboard
        // fragment is attached when the next line runs.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dashboard must be the fragment in R.id.root; the pager lookup below depends on its
        // layout being on screen.
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.root) instanceof DashboardFragment);
        ViewPager pager = activity.findViewById(R.id.adsPager);
        // Banners load asynchronously, so the wait needs both a non-empty adapter and at least one
        // child page, because the text check below reads the pager's views.
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0 && pager.getChildCount() > 0);

        // The recorded paths are the failure message, so a missed request shows what was called
        // instead.
        assertTrue(backend.paths().toString(), backend.paths().contains("/api/banner"));
        // One page per banner entry in the canned reply.
        assertEquals(2, pager.getAdapter().getCount());
        List<String> texts = texts(pager);
        assertTrue(texts.toString(), texts.contains("Полис КАСКО"));
        assertTrue(texts.toString(), texts.contains("Скидка на продление"));
    }

    /** The avatar of a logged-in user follows the profile's sex ("М" of data.json's users: the boy). */
    @Test
    public void aMaleUserLoggedInSeesTheBoyAvatar() {
        // The token "at" is stored as the logged-in user's access token before the screen starts.
        login("at");
        // The profile's SSEX holds the letter that the avatar choice keys on.
        profile("{\"ID\":42,\"SFIO\":\"Иванов Иван Иванович\",\"SSEX\":\"М\"}");
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView avatar = activity.findViewById(R.id.lk_avatar);

        assertTrue(avatar.isShown());
        // getCreatedFromResId gives the drawable resource the avatar image came from, so the check
        // proves which picture was chosen.
        assertEquals(R.drawable.ic_boy, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theUpdateCheckAsksTheStoreAndShowsNothingWithoutAnAnswer() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update check runs on resume and reports through the log, so the test idles until
        // anything appears under the PlayCore tag.
        idleUntil(() -> !ShadowLog.getLogsForTag("PlayCore").isEmpty());

        // The last message must be the update service's error callback; the full PlayCore log is
        // the failure message.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").toString(), ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(log -> log.msg.endsWith("AppUpdateService : onError(-9)")));
        // With no answer from the store, no dialog of any kind may appear.
        assertNull(ShadowDialog.getLatestDialog());
        // Drains every recorded activity start; each must be a permission request, so any other
        // started screen fails the test.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; )
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started.getAction());
        // No intent-sender request was made, which is how an update flow would be launched.
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
    }
}
