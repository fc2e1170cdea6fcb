package ru.alsano.app.activity.evacuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.StartApp.idleUntil;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;

import in.workarounds.bundler.Bundler;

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

/** J31: a logged-in user opens "Evacuation" and sees the tow truck requests of the server (M GET evaclist). */
@RunWith(RobolectricTestRunner.class)
public class EvacEntriesActivityTest {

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
                if ("/api/evaclist".equals(request.getPath()))
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody("["
                            + "{\"ID\":7,\"IDCAR\":3,\"ADMDATE\":\"12.03.2025 10:15\",\"SSTATUS\":\"Эвакуатор в пути\",\"SCAR\":\"Лада Веста А123ВС77\","
                            + "\"SADDRESS\":\"Москва, ул. Тверская, 1\",\"SADDRESSDEST\":\"Москва, ул. Арбат, 10\",\"SEVACTYPE\":\"Частичная погрузка\"},"
                            + "{\"ID\":8,\"IDCAR\":4,\"ADMDATE\":\"01.02.2025 18:40\",\"SSTATUS\":\"Выполнена\",\"SCAR\":\"Kia Rio М456ОР99\","
                            + "\"SADDRESS\":\"Москва, Ленинский пр., 5\",\"SCOMMENT\":\"Не заводится\"}]");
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
    public void theScreenListsTheEvacuationRequestsOfTheServer() {
        // ProfileActivity: Bundler.evacEntriesActivity().start(this)
        Activity activity = Robolectric.buildActivity(EvacEntriesActivity.class,
                Bundler.evacEntriesActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        View list = activity.findViewById(R.id.entryList);
        idleUntil(() -> texts(list).contains("Kia Rio М456ОР99"));

        RecordedRequest evacList = null;
        synchronized (requests) {
            for (RecordedRequest request : requests) if ("/api/evaclist".equals(request.getPath())) evacList = request;
        }
        assertEquals("GET", evacList.getMethod());
        assertEquals("Bearer at", evacList.getHeader("Authorization"));
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("Эвакуатор в пути"));
        assertTrue(texts.toString(), texts.contains("Лада Веста А123ВС77"));
        assertTrue(texts.toString(), texts.contains("12.03.2025 10:15"));
        assertTrue(texts.toString(), texts.contains("Москва, ул. Тверская, 1"));
        assertTrue(texts.toString(), texts.contains("Москва, ул. Арбат, 10"));
        assertTrue(texts.toString(), texts.contains("Частичная погрузка"));
        assertTrue(texts.toString(), texts.contains("Выполнена"));
        assertTrue(texts.toString(), texts.contains("Не заводится"));
        assertTrue(texts.toString(), texts(activity.findViewById(R.id.btnAddEntry)).contains("Вызвать эвакуатор"));
    }
}
