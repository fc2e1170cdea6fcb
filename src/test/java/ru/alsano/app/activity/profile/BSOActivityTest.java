/*
 * Runs BSOActivity under Robolectric with a logged-in session and checks that typing a blank's
 * series and number leads to one GET of the blank-check path, then to a dialog that shows the
 * blank and its status. The TestBackend rule answers each request through its lambda, so only the
 * exact series and number typed in the test get a result. Any other path gets 404, and then the
 * expected dialog texts are missing and the assertions fail.
 */
package ru.alsano.app.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.R;
import ru.alsano.app.TestBackend;

/** A logged-in user enters a blank's series and number and sees its status from the server (M GET checkbso/{ser}/{num}). */
@RunWith(RobolectricTestRunner.class)
public class BSOActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // The whole path is matched, so series and number must reach the URL unchanged and in this
        // order. A trimmed, padded or swapped value falls through to the 404 below.
        if ("/api/checkbso/XXX/0123456789".equals(request.getPath()))
            return json("[{\"BLANKSERIA\":\"XXX\",\"BLANKNUMBER\":\"0123456789\","
                    + "\"BLANKOWNER\":\"Агент Петров\",\"POLICYDATE\":\"01.02.2025\",\"STATENAME\":\"Испорчен\"}]");
        return new MockResponse().setResponseCode(404);
    });

    @Before
    public void setUp() {
        // Runs before each test, so the screen opens with a session; the token "at" is what
        // requests then carry as a bearer token.
        login("at");
    }

    @Test
    public void theScreenShowsTheStatusOfTheBlank() throws Exception {
        // ProfileActivity: startActivity(new Intent(this, BSOActivity.class))
        Activity activity = Robolectric.buildActivity(BSOActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BSOActivity.class)).setup().get();
        ((TextView) activity.findViewById(R.id.policeSer)).setText("XXX");
        ((TextView) activity.findViewById(R.id.policeNum)).setText("0123456789");
        // The answer comes back asynchronously from the test's point of view, so the test waits
        // until a dialog exists and is showing before it inspects the recorded request.
        activity.findViewById(R.id.btnConfirm).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // backend.request returns the recorded request for this path; the method assertion pins
        // the blank check to GET.
        RecordedRequest check = backend.request("/api/checkbso/XXX/0123456789");
        assertEquals("GET", check.getMethod());

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The view texts are joined into one string and searched by substring. The dialog must
        // show series and number run together without a separator, as "XXX0123456789", after the
        // "Бланк полиса: " label.
        String texts = texts(dialog.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("Бланк полиса: XXX0123456789"));
        assertTrue(texts, texts.contains("Статус: Испорчен"));
    }
}
