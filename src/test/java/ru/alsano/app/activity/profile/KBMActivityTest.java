/*
 * Runs KBMActivity under Robolectric: it fills in one driver's name, birthday and licence number,
 * presses confirm, and checks both the JSON body POSTed to calckbm and the line shown in the
 * resulting dialog. The backend answers only the calckbm path, with a state, a top-level kbmValue
 * and kbmClass, and a per-driver list. Every other path gets 404.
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.R;
import ru.alsano.app.TestBackend;

/** A logged-in user fills the driver form of "KBM", presses the button and sees the KBM of the server (M POST calckbm). */
@RunWith(RobolectricTestRunner.class)
public class KBMActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // The path is matched regardless of method; the POST method is checked later from the
        // recorded request.
        if ("/api/calckbm".equals(request.getPath()))
            return json("{\"state\":0,\"kbmValue\":0.83,\"kbmClass\":\"5\","
                    + "\"drivers\":[{\"name\":\"Иванов Иван Иванович\",\"birthday\":\"09.12.1972\",\"kbmValue\":0.83,\"kbmClass\":\"5\"}]}");
        return new MockResponse().setResponseCode(404);
    });

    @Before
    public void setUp() {
        login("at");
    }

    @Test
    public void theScreenShowsTheKbmOfTheServer() throws Exception {
        // ProfileActivity: startActivity(new Intent(this, KBMActivity.class))
        Activity activity = Robolectric.buildActivity(KBMActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KBMActivity.class)).setup().get();
        ((TextView) activity.findViewById(R.id.editName)).setText("Иванов Иван Иванович");
        ((TextView) activity.findViewById(R.id.editBirthday)).setText("09.12.1972");
        ((TextView) activity.findViewById(R.id.editNum)).setText("7700123456");
        // The date field is read, not set. Whatever value the screen fills in by default must be
        // sent unchanged as the body's "date".
        String date = ((TextView) activity.findViewById(R.id.editDate)).getText().toString();
        activity.findViewById(R.id.btnConfirm).performClick();
        // The dialog only appears after the server's answer is handled, so the test waits for it
        // to be showing before it reads any recorded request.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        RecordedRequest calc = backend.request("/api/calckbm");
        assertEquals("POST", calc.getMethod());
        // The body is parsed as JSON, so key order and spacing do not matter. Only the first
        // element of "drivers" is checked, so the form must produce at least one driver.
        JsonObject body = new Gson().fromJson(calc.getBody().readUtf8(), JsonObject.class);
        assertEquals(date, body.get("date").getAsString());
        JsonObject driver = body.getAsJsonArray("drivers").get(0).getAsJsonObject();
        assertEquals("Иванов Иван Иванович", driver.get("name").getAsString());
        assertEquals("09.12.1972", driver.get("birthday").getAsString());
        // The number typed into editNum travels as "licenseNum", not under the field's own id.
        assertEquals("7700123456", driver.get("licenseNum").getAsString());

        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = texts(dialog.getWindow().getDecorView());
        // The list is matched by whole element, so one view must hold exactly "КБМ: 0.83    Класс:
        // 5", with four spaces between the parts. The value 0.83 must also print as given, not as,
        // for example, 0.830.
        assertTrue(texts.toString(), texts.contains("КБМ: 0.83    Класс: 5"));
    }
}
