package ru.alsano.app.activity.med;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.activity.faq.FAQActivityTest;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.AuthorizeResponse;

/** J40: a logged-in user opens the clinic-network appointments and sees the insured persons of the server (M GET msinsureds). */
@RunWith(RobolectricTestRunner.class)
public class MedInsuredsActivityTest {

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
                if ("/api/msinsureds".equals(request.getPath()))
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody("["
                            + "{\"SPOLICY\":\"DMS-555-01\",\"SFIO\":\"Петров Пётр Петрович\",\"IDMEDPARTNER\":11,\"POLICY\":201},"
                            + "{\"SPOLICY\":\"DMS-555-02\",\"SFIO\":\"Петрова Анна Сергеевна\",\"IDMEDPARTNER\":12,\"POLICY\":201}]");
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
    public void theScreenListsTheInsuredsOfTheServer() {
        // ProfileActivity.btnOnlineMedSwiss: Bundler.medInsuredsActivity(MedModeType.MedSwiss).start(this)
        Activity activity = Robolectric.buildActivity(MedInsuredsActivity.class,
                Bundler.medInsuredsActivity(MedModeType.MedSwiss).intent(RuntimeEnvironment.getApplication())).setup().get();
        View list = activity.findViewById(R.id.insuredstsList);
        StartApp.idleUntil(() -> StartApp.texts(list).contains("Петрова Анна Сергеевна"));

        RecordedRequest insureds = null;
        synchronized (requests) {
            for (RecordedRequest request : requests) if ("/api/msinsureds".equals(request.getPath())) insureds = request;
        }
        assertEquals("GET", insureds.getMethod());
        assertEquals("Bearer at", insureds.getHeader("Authorization"));
        List<String> texts = StartApp.texts(list);
        assertTrue(texts.toString(), texts.contains("DMS-555-01"));
        assertTrue(texts.toString(), texts.contains("Петров Пётр Петрович"));
        assertTrue(texts.toString(), texts.contains("DMS-555-02"));
        assertTrue(texts.toString(), texts.contains("Петрова Анна Сергеевна"));
    }
}
