package ru.alsano.app.activity.geo;

import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.row;
import static ru.alsano.app.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.activity.product.ClaimActivity;
import ru.alsano.app.activity.product.ClaimsActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.AuthorizeResponse;

/** J29: a claim's "Выбрать СТОА" lists the service stations for it (M GET stoaforclaim); the one chosen is assigned to the claim. */
@RunWith(RobolectricTestRunner.class)
public class StoasActivityTest {

    private final MockWebServer server = new MockWebServer();
    /** The bodies the server was sent, by path. */
    private final Map<String, String> sent = new ConcurrentHashMap<>();
    private volatile boolean assigned;

    @Before
    public void setUp() throws Exception {
        // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                sent.put(request.getPath(), request.getBody().readUtf8());
                switch (request.getPath()) {
                    case "/api/claim": return json("[{\"IDCLAIM\":701,\"IDPRODUCT\":3,\"SONPOLICY\":\"1\",\"SRISK\":\"ДТП\",\"SACT_NUMBER\":\"A-17\"}]");
                    case "/api/claim/701/3/1": return json("[{\"IDCLAIM\":701,\"IDPRODUCT\":3,\"SONPOLICY\":\"1\",\"SRISK\":\"ДТП\",\"SACT_NUMBER\":\"A-17\","
                            + (assigned ? "\"LCANSELECTSTOA\":false,\"IDSTOA\":32,\"SSTOA\":\"Автосервис Север\"}]" : "\"LCANSELECTSTOA\":true}]"));
                    case "/api/stoaforclaim/701": return json("[{\"ID\":31,\"SNAME\":\"Автосервис Юг\",\"SADDRESS\":\"Москва, Варшавское ш., 1\"},"
                            + "{\"ID\":32,\"SNAME\":\"Автосервис Север\",\"SADDRESS\":\"Москва, Дмитровское ш., 2\"}]");
                    case "/api/stoa/32": return json("[{\"ID\":32,\"SNAME\":\"Автосервис Север\",\"SADDRESS\":\"Москва, Дмитровское ш., 2\"}]");
                    case "/api/stoaforclaim":
                        assigned = true;
                        return json("[{}]");
                    default: return json("[]");
                }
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

    /** Taps the row that shows the text. */
    private static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        row(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStationChosenIsAssignedToTheClaim() {
        Activity claims = Robolectric.buildActivity(ClaimsActivity.class, Bundler.claimsActivity(null).intent(RuntimeEnvironment.getApplication())).setup().get();
        idleUntil(() -> texts(claims.getWindow().getDecorView()).contains("ДТП"));
        tap(claims.getWindow().getDecorView(), "ДТП");
        Activity claim = Robolectric.buildActivity(ClaimActivity.class, shadowOf(claims).getNextStartedActivity()).setup().get();
        View card = claim.getWindow().getDecorView();
        idleUntil(() -> texts(card).contains("Выбрать СТОА"));

        // the stations for the claim; the user opens one and chooses it
        tap(card, "Выбрать СТОА");
        ShadowActivity.IntentForResult toStations = shadowOf(claim).getNextStartedActivityForResult();
        Activity stations = Robolectric.buildActivity(StoasActivity.class, toStations.intent).setup().get();
        while (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) ShadowDialog.getLatestDialog().dismiss();
        View list = stations.findViewById(R.id.pager);
        idleUntil(() -> texts(list).contains("Автосервис Север"));
        assertTrue(texts(list).toString(), texts(list).contains("Автосервис Юг"));
        tap(list, "Автосервис Север");
        ShadowActivity.IntentForResult toDetails = shadowOf(stations).getNextStartedActivityForResult();
        Activity details = Robolectric.buildActivity(StoaDetailsActivity.class, toDetails.intent).setup().get();
        idleUntil(() -> details.findViewById(R.id.btnSelectStoa).isShown());
        details.findViewById(R.id.btnSelectStoa).performClick();

        // each screen hands its result back to the one that opened it
        shadowOf(stations).receiveResult(toDetails.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertTrue(stations.isFinishing());
        shadowOf(claim).receiveResult(toStations.intent, shadowOf(stations).getResultCode(), shadowOf(stations).getResultIntent());
        idleUntil(() -> sent.containsKey("/api/stoaforclaim") && texts(card).contains("Автосервис Север"));

        assertEquals("{\"IDCLAIM\":701,\"IDSTOA\":32}", sent.get("/api/stoaforclaim"));
        assertTrue(texts(card).toString(), texts(card).contains("Автосервис Север"));
    }
}
