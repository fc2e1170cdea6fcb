package ru.alsano.app.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.texts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.AuthorizeResponse;

/** J33: a logged-in user fills the driver form of "KBM", presses the button and sees the KBM of the server (M POST calckbm). */
@RunWith(RobolectricTestRunner.class)
public class KBMActivityTest {

    private final MockWebServer server = new MockWebServer();
    private final List<RecordedRequest> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                if ("/api/calckbm".equals(request.getPath()))
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"state\":0,\"kbmValue\":0.83,\"kbmClass\":\"5\","
                            + "\"drivers\":[{\"name\":\"Иванов Иван Иванович\",\"birthday\":\"09.12.1972\",\"kbmValue\":0.83,\"kbmClass\":\"5\"}]}");
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
        StartApp.host();
        App.getSettings().markIntroScreenDemonstrated();
        App.getSettings().getSystemSettings().login(new Gson().fromJson("{\"access_token\":\"at\",\"refresh_token\":\"rt\"}", AuthorizeResponse.class), true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theScreenShowsTheKbmOfTheServer() throws Exception {
        // ProfileActivity: startActivity(new Intent(this, KBMActivity.class))
        Activity activity = Robolectric.buildActivity(KBMActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KBMActivity.class)).setup().get();
        ((TextView) activity.findViewById(R.id.editName)).setText("Иванов Иван Иванович");
        ((TextView) activity.findViewById(R.id.editBirthday)).setText("09.12.1972");
        ((TextView) activity.findViewById(R.id.editNum)).setText("7700123456");
        String date = ((TextView) activity.findViewById(R.id.editDate)).getText().toString();
        activity.findViewById(R.id.btnConfirm).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        RecordedRequest calc = null;
        synchronized (requests) {
            for (RecordedRequest request : requests) if ("/api/calckbm".equals(request.getPath())) calc = request;
        }
        assertEquals("POST", calc.getMethod());
        JsonObject body = new Gson().fromJson(calc.getBody().readUtf8(), JsonObject.class);
        assertEquals(date, body.get("date").getAsString());
        JsonObject driver = body.getAsJsonArray("drivers").get(0).getAsJsonObject();
        assertEquals("Иванов Иван Иванович", driver.get("name").getAsString());
        assertEquals("09.12.1972", driver.get("birthday").getAsString());
        assertEquals("7700123456", driver.get("licenseNum").getAsString());

        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("КБМ: 0.83    Класс: 5"));
    }
}
