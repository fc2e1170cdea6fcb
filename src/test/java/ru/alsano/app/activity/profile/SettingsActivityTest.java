/*
 * Covers the rows of SettingsActivity. Each test opens the settings screen, taps one row, starts
 * the activity that row launched and drives it against the backend. The backend refuses
 * change/password with a 400 and a message, answers other change paths with an empty body, and
 * answers everything else with "[]". The logout test starts from the app's launch, runs the
 * started services, and watches the push token that login registered being withdrawn on logout,
 * while it checks that the shared settings lose both tokens and the PIN.
 */
package ru.alsano.app.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.StartApp.dialogShows;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;
import static ru.alsano.app.TestBackend.profile;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.TestBackend;
import ru.alsano.app.activity.main.MainActivity;
import ru.alsano.app.core.App;
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.util.AppSystemSettings;

/** The settings' rows change the phone (with its SMS code), the e-mail and the password; the last row logs out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The AppSystemSettings object that App holds; logout assertions and setPin act on it
     * directly.
     */
    private AppSystemSettings settings;

    // the account calls on reso_api_main_service (http://127.0.0.1:8089/api/), U PUT change/*
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // An error body with CODE and MESSAGE and status 400; the test expects MESSAGE to appear
        // in a dialog and the screen to stay open.
        if (request.getPath().equals("/api/change/password"))
            return json("{\"CODE\":12,\"MESSAGE\":\"Неверный текущий пароль\"}").setResponseCode(400);
        return json(request.getPath().startsWith("/api/change") ? "" : "[]");
    });

    @Before
    public void setUp() {
        settings = App.getSettings().getSystemSettings();
        login("at");
        // Seeds the stored profile with a name, phone and e-mail before any screen opens.
        profile("{\"ID\":42,\"SFIO\":\"Иванов Иван Иванович\",\"SPHONE\":\"79001234567\",\"SEMAIL\":\"ivan@mail.example\"}");
    }

    /** Opens the settings (ProfileActivity's toolbar), taps the row with the label and starts the screen it starts. */
    private Activity openRow(int row, String label) {
        // Builds a fresh settings screen on each call. The row must be visible and carry the
        // expected label, which guards against an id wired to a different row.
        Activity settingsScreen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView rowView = settingsScreen.findViewById(row);
        assertTrue(rowView.isShown());
        assertEquals(label, rowView.getText().toString());
        rowView.performClick();
        // Captures the intent the row click started and brings that activity up through
        // StartApp.start, so the test drives the screen the row really opens.
        return StartApp.start(shadowOf(settingsScreen).getNextStartedActivity());
    }

    /** The push token a request of the app carries. */
    private static String pushToken(RecordedRequest request) {
        // The body is cloned before reading because readUtf8 consumes the okio buffer. Without the
        // clone, a second call on the same recorded request would read an empty body and fail to
        // parse.
        return new Gson().fromJson(request.getBody().clone().readUtf8(), JsonObject.class).get("TOKEN").getAsString();
    }

    @Test
    public void thePhoneChangesAfterItsSmsCode() {
        Activity activity = openRow(R.id.changePhone, "Сменить телефон");
        ((EditText) activity.findViewById(R.id.phoneNew)).setText("9007654321");
        activity.findViewById(R.id.btnConfirm).performClick();
        idleUntil(() -> activity.findViewById(R.id.smsCode).isShown());
        // The user types ten digits and the request carries them with a leading 7, so 9007654321
        // becomes 79007654321. The smsCode field shows only after this PUT is answered.
        assertTrue(backend.sent().contains("PUT /api/change/phone {\"PHONE\":\"79007654321\"}"));

        ((EditText) activity.findViewById(R.id.smsCode)).setText("4321");
        activity.findViewById(R.id.btnConfirm).performClick();
        idleUntil(() -> dialogShows(activity.getString(R.string.phone_changed)));
        // The finish call sends the typed code together with a TOKEN key, which is an empty string
        // in this run.
        assertTrue(backend.sent().contains("PUT /api/change/phone/finish {\"TOKEN\":\"\",\"CODE\":\"4321\"}"));
        assertTrue(dialogShows(activity.getString(R.string.phone_changed)));
    }

    @Test
    public void theEmailChanges() {
        Activity activity = openRow(R.id.changeEmail, "Сменить e-mail");
        ((EditText) activity.findViewById(R.id.emailNew)).setText("ivan@post.example");
        activity.findViewById(R.id.btnConfirm).performClick();
        // The e-mail change has no code step: one PUT, after which successForm shows and the
        // confirm button hides.
        idleUntil(() -> activity.findViewById(R.id.successForm).isShown());

        assertTrue(backend.sent().contains("PUT /api/change/email {\"EMAIL\":\"ivan@post.example\"}"));
        assertFalse(activity.findViewById(R.id.btnConfirm).isShown());
    }

    @Test
    public void aWrongCurrentPasswordIsRefused() {
        Activity activity = openRow(R.id.changePassword, "Сменить пароль");
        ((EditText) activity.findViewById(R.id.pass0)).setText("wrong1");
        ((EditText) activity.findViewById(R.id.pass1)).setText("Secret2025");
        ((EditText) activity.findViewById(R.id.pass2)).setText("Secret2025");
        activity.findViewById(R.id.btnConfirm).performClick();
        idleUntil(() -> dialogShows("Неверный текущий пароль"));

        // The old and new passwords go in one request. pass2 only repeats pass1 and is not sent.
        assertTrue(backend.sent().contains("PUT /api/change/password {\"OLDPASSWORD\":\"wrong1\",\"NEWPASSWORD\":\"Secret2025\"}"));
        assertTrue(dialogShows("Неверный текущий пароль"));
        // A refused change leaves the screen open so the user can try again.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loggingOutClearsTheTokensAndThePinAndRestartsLoggedOut() {
        // the start's dashboard opens the profile, and the services run: the login sent the device's push token
        Activity dashboard = StartApp.launch();
        // The real launch path: dashboard, then profile, then the started services. Together these
        // send the login's push-token registration to /api/token with the session token.
        dashboard.findViewById(R.id.btnProfile).performClick();
        Activity profile = StartApp.start(shadowOf(dashboard).getNextStartedActivity());
        StartApp.services();
        idleUntil(() -> backend.request("/api/token") != null);
        assertEquals("Bearer at", backend.request("/api/token").getHeader("Authorization"));
        // The token is kept so that the withdrawal after logout can be compared against the same
        // value.
        String pushToken = pushToken(backend.request("/api/token"));
        assertFalse(pushToken.isEmpty());

        // A PIN is installed so the test can see logout remove it.
        settings.setPin(null, "2580");
        profile.findViewById(R.id.btnToolbarSettings).performClick();
        Activity settingsScreen = StartApp.start(shadowOf(profile).getNextStartedActivity());
        TextView exit = settingsScreen.findViewById(R.id.exit);
        assertTrue(exit.isShown());
        assertEquals("Выйти", exit.getText().toString());
        // Clears the record of started services, so what StartApp.services runs after the click is
        // what logout started.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        exit.performClick();

        // These hold right after the click, with no idling, so the session flag, both tokens and
        // the PIN are cleared by the click itself.
        assertFalse(settings.isLoggedIn());
        assertNull(settings.getAccessToken());
        assertNull(settings.getRefreshToken());
        assertFalse(settings.isPinInstalled());
        // the push token of the old session is withdrawn with its access token
        StartApp.services();
        idleUntil(() -> backend.request("/api/tokendelete") != null);
        // The withdrawal carries the old "Bearer at" even though the settings' access token is
        // already null at this point.
        assertEquals("Bearer at", backend.request("/api/tokendelete").getHeader("Authorization"));
        assertEquals(pushToken, pushToken(backend.request("/api/tokendelete")));

        Intent restart = shadowOf(settingsScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TASK on the restart intent removes the logged-in screens from the task before
        // MainActivity starts.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Activity main = StartApp.start(restart);
        // The restarted main screen shows the anonymous title and hides the session one.
        assertTrue(main.findViewById(R.id.lk_title2_anonymous).isShown());
        assertFalse(main.findViewById(R.id.lk_title1_session).isShown());
    }
}
