package ru.alsano.app.activity.product;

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
import ru.alsano.app.util.FormattingUtil;

/** J24: from a policy, a logged-in user opens its accruals and sees what is paid and what is due (M GET accruals2/{idpolicy}/{idproduct}). */
@RunWith(RobolectricTestRunner.class)
public class AccuralsActivityTest {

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
                if ("/api/accruals2/101/3".equals(request.getPath()))
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody("["
                            + "{\"ACCRUAL\":1,\"IDPOLICY\":101,\"SPOLICY_NUMBER\":\"XXX0123456789\",\"IDPRODUCT\":3,\"DACC_DATE\":\"01.02.2025\","
                            + "\"DPAY_DATE\":\"28.01.2025\",\"NACC_SUM\":6000,\"NSUM_TO_PAY_RUR\":0,\"SCUR\":\"RUR\",\"LNEEDPAY\":false,\"NPAY_SUM\":6000},"
                            + "{\"ACCRUAL\":2,\"IDPOLICY\":101,\"SPOLICY_NUMBER\":\"XXX0123456789\",\"IDPRODUCT\":3,\"DACC_DATE\":\"01.08.2025\","
                            + "\"NACC_SUM\":6500,\"NSUM_TO_PAY_RUR\":6500,\"SCUR\":\"RUR\",\"LNEEDPAY\":true,\"NPAY_SUM\":0}]");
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
    public void theScreenListsTheAccrualsOfThePolicy() {
        // PolicyActivity.onShowAccurals: Bundler.accuralsActivity(details.getId(), details.getProductId()).start(this)
        Activity activity = Robolectric.buildActivity(AccuralsActivity.class,
                Bundler.accuralsActivity(101L, 3L).intent(RuntimeEnvironment.getApplication())).setup().get();
        View list = activity.findViewById(R.id.acrualsList);
        idleUntil(() -> texts(list).contains("Оплатить до 01.08.2025"));

        RecordedRequest accruals = null;
        synchronized (requests) {
            for (RecordedRequest request : requests) if ("/api/accruals2/101/3".equals(request.getPath())) accruals = request;
        }
        assertEquals("GET", accruals.getMethod());
        assertEquals("Bearer at", accruals.getHeader("Authorization"));
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("Оплатить до 01.02.2025"));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.already_paid_full, FormattingUtil.formatAmount(6000, "RUR"), "28.01.2025")));
        assertTrue(texts.toString(), texts.contains(FormattingUtil.formatAmount(6500, "RUR")));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.already_paid, FormattingUtil.formatAmount(0, "RUR"))));
        assertEquals(texts.toString(), 1, texts.stream().filter("Оплатить сейчас"::equals).count());
    }
}
