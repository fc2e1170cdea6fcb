/*
 * Tests the login screen against a TestBackend whose answers depend on the path, the grant type
 * and the bearer token. openLogin goes from MainActivity's profile button to AuthActivity, and
 * logIn types the credentials and clicks. Each test then uses idleUntil to wait for the backend's
 * replies to reach the main thread. Assertions cover the requests sent, the screen reached or the
 * dialog shown, and what AppSystemSettings stored.
 */
package ru.alsano.app.activity.auth;

import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.R;
import ru.alsano.app.TestBackend;
import ru.alsano.app.activity.main.MainActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.fragment.auth.PinSetFragment;
import ru.alsano.app.util.AppSystemSettings;

/** The user logs in with phone and password; the app takes the tokens, then the profile. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The answer of the token endpoint; the answer to a renewal, and the profile then refused to the first token. */
    private MockResponse tokenAnswer;
    /**
     * Only set in the renewal test. In the other tests it stays null, so neither the refresh
     * branch nor the 401 branch can trigger.
     */
    private MockResponse renewalAnswer;
    private AppSystemSettings settings;

    // the backend of reso_api_auth_service (http://127.0.0.1:8089/auth/) and reso_api_main_service (…/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Traced for the renewal test: the password grant gets tokenAnswer (at-1). personal_data
        // with "Bearer at-1" gets 401. The refresh_token grant then gets at-2, and personal_data
        // with at-2 gets the profile with ID 42.
        if ("/auth/token".equals(request.getPath()))
            return renewalAnswer != null && request.getBody().clone().readUtf8().startsWith("grant_type=refresh_token") ? renewalAnswer : tokenAnswer;
        if ("/api/personal_data".equals(request.getPath()) && renewalAnswer != null && "Bearer at-1".equals(request.getHeader("Authorization")))
            return new MockResponse().setResponseCode(401);
        if ("/api/personal_data".equals(request.getPath()))
            return json("[{\"ID\":42,\"SFIO\":\"Иванов Иван Иванович\"}]");
        // Any other path gets an empty JSON array.
        return json("[]");
    });

    @Before
    public void setUp() {
        // The rule has already set up the host when this runs, so App.getSettings() refers to this
        // test's app.
        settings = App.getSettings().getSystemSettings();
    }

    /** The dashboard's profile button, logged out, opens the login screen. */
    private Activity openLogin() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnProfile).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Logged out, the profile button must lead to AuthActivity and not to the profile.
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void logIn(Activity activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void theTokensAreStoredAndThePinIsSetUpNext() {
        tokenAnswer = json("{\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\"}");
        Activity activity = openLogin();
        // "Automatic login" and "Login by PIN": the tokens are kept and a PIN is asked for
        ((CompoundButton) activity.findViewById(R.id.automaticLogonSwitch)).setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.setPin)).setChecked(true);

        logIn(activity, "9001234567", "secret");
        idleUntil(() -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.authFragment) instanceof PinSetFragment);

        RecordedRequest token = backend.request("/auth/token");
        assertEquals("POST", token.getMethod());
        // The form-encoded body carries the typed 10 digits with a leading 7, so "9001234567"
        // becomes "79001234567".
        assertEquals("grant_type=password&username=79001234567&password=secret", token.getBody().readUtf8());
        RecordedRequest profile = backend.request("/api/personal_data");
        // The recorded paths are the failure message, so a wrong order or a missing call is
        // visible when the test fails.
        assertEquals(backend.paths().toString(), "Bearer at-1", profile.getHeader("Authorization"));

        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.authFragment) instanceof PinSetFragment);
        assertTrue(settings.isLoggedIn());
        assertEquals("at-1", settings.getAccessToken());
        assertEquals("rt-1", settings.getRefreshToken());
        // 42 is the ID from personal_data, which shows the profile was read with the new token.
        assertEquals(42, settings.getProfile().getId());
        // The last login is stored in the same 7-prefixed form that was sent.
        assertEquals("79001234567", settings.getLastUsedLogin());
    }

    @Test
    public void withAutomaticLoginAndNoPinTheLoginIsKept() {
        tokenAnswer = json("{\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\"}");
        Activity activity = openLogin();
        ((CompoundButton) activity.findViewById(R.id.automaticLogonSwitch)).setChecked(true);
        ((CompoundButton) activity.findViewById(R.id.setPin)).setChecked(false);

        logIn(activity, "9001234567", "secret");
        // With no PIN step to show, the activity finishes once the login completes.
        idleUntil(activity::isFinishing);

        // the app started again reads the kept tokens
        assertTrue(activity.isFinishing());
        // A new AppSystemSettings reads the persisted store, not the settings already loaded in
        // memory.
        assertTrue(new AppSystemSettings(activity).isLoggedIn());
    }

    @Test
    public void withoutAutomaticLoginARenewedTokenIsNotKept() {
        tokenAnswer = json("{\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\"}");
        renewalAnswer = json("{\"access_token\":\"at-2\",\"refresh_token\":\"rt-2\"}");
        Activity activity = openLogin();
        ((CompoundButton) activity.findViewById(R.id.automaticLogonSwitch)).setChecked(false);
        ((CompoundButton) activity.findViewById(R.id.setPin)).setChecked(false);

        // the profile refuses the first token: it is renewed and the profile asked for again
        logIn(activity, "9001234567", "secret");
        // Both conditions are needed: the renewed token alone does not show that the repeated
        // profile request succeeded.
        idleUntil(() -> "at-2".equals(settings.getAccessToken()) && settings.getProfile().getId() == 42);
        assertEquals("at-2", settings.getAccessToken());

        // the app started again asks for the login
        assertFalse(new AppSystemSettings(activity).isLoggedIn());
    }

    @Test
    public void theCodeStepShowsOnlyWhenTheServerAsksForACode() {
        // A 401 whose body sets NEEDCODE; its MESSAGE is what the dialog must show.
        tokenAnswer = json("{\"CODE\":5,\"NEEDCODE\":true,\"MESSAGE\":\"Введите код из СМС\"}").setResponseCode(401);
        Activity activity = openLogin();
        // Before the server asks, the whole code step is hidden.
        assertFalse(activity.findViewById(R.id.etConfirmCode).isShown());
        assertFalse(activity.findViewById(R.id.btnConfirmCode).isShown());
        assertFalse(activity.findViewById(R.id.tvConfirmCode).isShown());

        logIn(activity, "9001234567", "secret");
        idleUntil(() -> activity.findViewById(R.id.etConfirmCode).isShown());

        assertTrue(activity.findViewById(R.id.etConfirmCode).isShown());
        assertTrue(activity.findViewById(R.id.tvConfirmCode).isShown());
        // The server's message is shown as is, in a dialog.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Введите код из СМС"));
        assertFalse(settings.isLoggedIn());
    }

    @Test
    public void aRefusedLoginShowsTheErrorAndStoresNothing() {
        // A 401 without NEEDCODE, so no code step should appear, only the error.
        tokenAnswer = json("{\"CODE\":3,\"MESSAGE\":\"Неверный логин или пароль\"}").setResponseCode(401);
        Activity activity = openLogin();

        logIn(activity, "9001234567", "wrong");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).toString(),
                texts(dialog.getWindow().getDecorView()).contains("Неверный логин или пароль"));
        assertFalse(settings.isLoggedIn());
        assertNull(settings.getAccessToken());
        // No profile request follows a refused token request.
        assertNull(backend.request("/api/personal_data"));
        // The form stays usable, so the user can try again.
        assertTrue(activity.findViewById(R.id.password).isEnabled());
        assertFalse(activity.isFinishing());
    }
}
