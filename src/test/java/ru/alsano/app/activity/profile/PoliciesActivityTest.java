package ru.alsano.app.activity.profile;

import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

/** J21: a logged-in user opens "My policies" and sees the policies of the server (M GET policy). */
@RunWith(RobolectricTestRunner.class)
public class PoliciesActivityTest {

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
                if ("/api/policy".equals(request.getPath()))
                    return json("[{\"POLICY\":101,\"IDPRODUCT\":3,\"SPRODUCTNAME\":\"ОСАГО\",\"SPOLICY_NUMBER\":\"XXX0123456789\","
                            + "\"DFROM\":\"01.02.2025\",\"DTO\":\"31.01.2026\",\"SOBJECT\":\"Лада Веста\"},"
                            + "{\"POLICY\":102,\"IDPRODUCT\":1,\"SPRODUCTNAME\":\"ДМС\",\"SPOLICY_NUMBER\":\"DMS-777\","
                            + "\"DFROM\":\"01.03.2025\",\"DTO\":\"28.02.2026\",\"SOBJECT\":\"Иванов И. И.\"}]");
                return json("[]");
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

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    @Test
    public void theScreenListsThePoliciesOfTheServer() {
        // ProfileActivity.onShowMyPolicies: startActivity(new Intent(this, PoliciesActivity.class).addFlags(NEW_TASK))
        Activity activity = Robolectric.buildActivity(PoliciesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PoliciesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
        View list = activity.findViewById(R.id.policiesList);
        idleUntil(() -> texts(list).contains("XXX0123456789"));

        RecordedRequest policies = null;
        synchronized (requests) {
            for (RecordedRequest request : requests) if ("/api/policy".equals(request.getPath())) policies = request;
        }
        assertEquals("Bearer at", policies.getHeader("Authorization"));
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("XXX0123456789"));
        assertTrue(texts.toString(), texts.contains("DMS-777"));
    }
}
