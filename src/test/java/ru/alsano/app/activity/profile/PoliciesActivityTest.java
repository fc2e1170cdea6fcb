package ru.alsano.app.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.function.BooleanSupplier;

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

    /** Runs the main looper until the condition holds; the replies come through the main thread's queue. */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + 5_000_000_000L;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        } while (System.nanoTime() < end);
    }

    /** The texts of the visible text views, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
