/*
 * Walks a sign-up from the login screen through two activities. The details form posts to
 * registration and starts the confirmation screen, whose one confirm button first checks the SMS
 * code and then sets the password. The backend issues token t-1 and accepts check_code only when
 * the body holds code 1234, then issues t-2. Any other code gets a 400 reply whose MESSAGE the app
 * must show in a dialog while staying on the code step. After each click the test waits until the
 * next view, dialog or started activity appears.
 */
package ru.alsano.app.activity.auth;

import static ru.alsano.app.StartApp.dialogShows;
import static ru.alsano.app.StartApp.idleUntil;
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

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

/** A new user signs up from the login screen: details, the SMS code (a wrong one refused), a password, "Регистрация завершена". */
@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    // ResoUserService on reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // The body is read from a clone because reading consumes the buffer, and sent() reads the
        // recorded request's body again later.
        String body = request.getBody().clone().readUtf8();
        switch (request.getPath()) {
            case "/api/registration?mode=2": return json("{\"TOKEN\":\"t-1\"}");
            case "/api/registration/check_code?mode=2":
                // The match is on raw text, so the code must be sent as the JSON string "1234"; a
                // code such as 0000 gets the 400 reply.
                return body.contains("\"CODE\":\"1234\"") ? json("{\"TOKEN\":\"t-2\"}")
                        : json("{\"CODE\":1,\"MESSAGE\":\"Неверный код из SMS\"}").setResponseCode(400);
            case "/api/registration/finish?mode=2": return new MockResponse();
            default: return new MockResponse().setResponseCode(404);
        }
    });

    private JsonObject sent(String path) {
        return JsonParser.parseString(backend.request(path).getBody().readUtf8()).getAsJsonObject();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aNewUserSignsUpWithTheSmsCodeAndAPassword() {
        // the login screen's "Sign up" (AuthActivity.onSignupRequest)
        Activity auth = Robolectric.buildActivity(AuthActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class)).setup().get();
        auth.findViewById(R.id.btnSignup).performClick();
        Intent next = shadowOf(auth).getNextStartedActivity();
        Activity signup = Robolectric.buildActivity(SignupActivity.class, next).setup().get();
        type(signup, R.id.phone, "9161234567");
        type(signup, R.id.email, "petrov@example.com");
        type(signup, R.id.policyNumber, "XXX0123456789");
        type(signup, R.id.surname, "Петров");
        type(signup, R.id.name, "Пётр");
        type(signup, R.id.middleName, "Петрович");
        // the birthday picker opens on 09.12.1972; the user takes it
        signup.findViewById(R.id.bday).performClick();
        // The birthday picker is a dialog fragment added under the tag dbaysel; the wait ends once
        // the fragment manager holds it.
        idleUntil(() -> ((FragmentActivity) signup).getSupportFragmentManager().findFragmentByTag("dbaysel") != null);
        Dialog picker = ((DialogFragment) ((FragmentActivity) signup).getSupportFragmentManager().findFragmentByTag("dbaysel")).getDialog();
        // OK takes the picker's preselected date, which the field then shows as day.month.year.
        picker.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        assertEquals("09.12.1972", ((EditText) signup.findViewById(R.id.bday)).getText().toString());
        signup.findViewById(R.id.btnSignup).performClick();
        // The details screen moves on by starting the confirmation activity. Peeking leaves that
        // intent queued for the build that follows.
        idleUntil(() -> shadowOf(signup).peekNextStartedActivity() != null);

        JsonObject details = sent("/api/registration?mode=2");
        // The ten typed digits go out with a leading 7.
        assertEquals("79161234567", details.get("PHONE").getAsString());
        assertEquals("petrov@example.com", details.get("EMAIL").getAsString());
        assertEquals("XXX0123456789", details.get("POLICY").getAsString());
        assertEquals("Петров", details.get("SECONDNAME").getAsString());
        assertEquals("Пётр", details.get("FIRSTNAME").getAsString());
        assertEquals("Петрович", details.get("THIRDNAME").getAsString());
        // The same picked date is sent as year-month-day.
        assertEquals("1972-12-09", details.get("BIRTHDATE").getAsString());

        // the SMS code: a wrong one is refused with the server's message and the form stays
        Activity confirmation = Robolectric.buildActivity(SignupConfirmationActivity.class, shadowOf(signup).getNextStartedActivity()).setup().get();
        type(confirmation, R.id.smsCode, "0000");
        confirmation.findViewById(R.id.btnConfirm).performClick();
        // The refusal shows as a dialog carrying the server's MESSAGE, while the code field stays
        // and the password fields stay hidden.
        idleUntil(() -> dialogShows("Неверный код из SMS"));
        assertTrue(dialogShows("Неверный код из SMS"));
        assertTrue(confirmation.findViewById(R.id.smsCode).isShown());
        assertFalse(confirmation.findViewById(R.id.pass1).isShown());
        // The error dialog is closed so the user can retry on the same code field.
        ShadowDialog.getLatestDialog().dismiss();

        type(confirmation, R.id.smsCode, "1234");
        confirmation.findViewById(R.id.btnConfirm).performClick();
        idleUntil(() -> confirmation.findViewById(R.id.pass1).isShown());
        assertFalse(confirmation.findViewById(R.id.smsCode).isShown());
        // The code check carries t-1, the token the registration reply issued.
        assertEquals("t-1", sent("/api/registration/check_code?mode=2").get("TOKEN").getAsString());

        type(confirmation, R.id.pass1, "Secret12");
        type(confirmation, R.id.pass2, "Secret12");
        // On the password step the same button now posts the password instead of a code.
        confirmation.findViewById(R.id.btnConfirm).performClick();
        idleUntil(() -> dialogShows("Регистрация завершена"));

        JsonObject finish = sent("/api/registration/finish?mode=2");
        // Finish carries t-2, the token the accepted code check returned, not t-1.
        assertEquals("t-2", finish.get("TOKEN").getAsString());
        assertEquals("Secret12", finish.get("PASSWORD").getAsString());
        assertTrue(dialogShows("Регистрация завершена"));
        // closing the message leads to the login screen
        ShadowDialog.getLatestDialog().cancel();
        // Idling lets the cancel handling start the login screen before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AuthActivity.class.getName(), shadowOf(confirmation).getNextStartedActivity().getComponent().getClassName());
    }
}
