/*
 * Drives password recovery end to end against a scripted backend. The login screen's button starts
 * the recovery screen, and that screen's single confirm button moves through three stages. Each
 * stage's reply carries a token that must come back in the next request's body, so the stages pass
 * only in order: restore issues r-1, check_code takes r-1 and issues r-2, and finish takes r-2.
 * After each click the test waits until the next field or dialog shows, then reads what the app
 * posted.
 */
package ru.alsano.app.activity.auth;

import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;
import ru.alsano.app.R;
import ru.alsano.app.TestBackend;

/** A user who forgot the password resets it by SMS: name and phone, the code, a new password, back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryActivityTest {

    // ResoUserService on reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Routing is on the full path including the query string, so any request without mode=2
        // falls through to the 404 branch.
        switch (request.getPath()) {
            case "/api/restore?mode=2": return json("{\"TOKEN\":\"r-1\"}");
            case "/api/restore/check_code?mode=2": return json("{\"TOKEN\":\"r-2\"}");
            // Finish needs only an empty 200 reply; the test then waits for the result dialog
            // rather than reading a body.
            case "/api/restore/finish?mode=2": return new MockResponse();
            default: return new MockResponse().setResponseCode(404);
        }
    });

    /**
     * Parses, as a JSON object, the body of the request the backend recorded for the given path.
     */
    private JsonObject sent(String path) {
        return JsonParser.parseString(backend.request(path).getBody().readUtf8()).getAsJsonObject();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void thePasswordIsResetBySmsAndTheLoginScreenOpens() {
        // the login screen's "Forgot password" (AuthActivity.onLostPasswordRequest)
        Activity auth = Robolectric.buildActivity(AuthActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class)).setup().get();
        auth.findViewById(R.id.btnLostPassword).performClick();
        // The recovery screen is built from the intent the login screen actually started, so any
        // extras that screen put on it reach the activity under test.
        Activity activity = Robolectric.buildActivity(PasswordRecoveryActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();

        // one step at a time: the code and the new password show once their turn comes
        assertFalse(activity.findViewById(R.id.smsCode).isShown() || activity.findViewById(R.id.pass1).isShown());
        type(activity, R.id.surname, "Иванов");
        type(activity, R.id.name, "Иван");
        type(activity, R.id.phone, "9001234567");
        activity.findViewById(R.id.btnConfirm).performClick();
        // The request runs asynchronously, so the wait ends only when the code field shows,
        // meaning the restore reply has been handled.
        idleUntil(() -> activity.findViewById(R.id.smsCode).isShown());
        assertFalse(activity.findViewById(R.id.phone).isShown() || activity.findViewById(R.id.pass1).isShown());
        // the form's surname, name and phone go in the EMAIL, PHONE and POLICY fields
        JsonObject restore = sent("/api/restore?mode=2");
        assertEquals("Иванов", restore.get("EMAIL").getAsString());
        assertEquals("Иван", restore.get("PHONE").getAsString());
        // The ten typed digits 9001234567 go out with a leading 7 as 79001234567.
        assertEquals("79001234567", restore.get("POLICY").getAsString());

        type(activity, R.id.smsCode, "4321");
        activity.findViewById(R.id.btnConfirm).performClick();
        idleUntil(() -> activity.findViewById(R.id.pass1).isShown());
        assertFalse(activity.findViewById(R.id.smsCode).isShown());
        // Gson keeps insertion order, so this exact string also fixes the key order: the token r-1
        // from the first reply first, then the code, and nothing else.
        assertEquals("{\"TOKEN\":\"r-1\",\"CODE\":\"4321\"}", sent("/api/restore/check_code?mode=2").toString());

        type(activity, R.id.pass1, "Newpass77");
        type(activity, R.id.pass2, "Newpass77");
        activity.findViewById(R.id.btnConfirm).performClick();
        // Success ends in a dialog rather than a field change, so the wait is on the latest dialog
        // showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The token is now r-2, the one check_code returned, not the r-1 of the first reply.
        assertEquals("{\"TOKEN\":\"r-2\",\"PASSWORD\":\"Newpass77\"}", sent("/api/restore/finish?mode=2").toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The texts themselves are the failure message, so a mismatch prints everything the dialog
        // shows.
        assertTrue(texts(dialog.getWindow().getDecorView()).toString(),
                texts(dialog.getWindow().getDecorView()).contains("Новый пароль отправлен в СМС"));
        // The dialog is cancelled, as back or a tap outside would do, and idling the main looper
        // lets the resulting navigation run before the checks.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Recovery ends by starting the login screen and finishing itself.
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
