package ru.alsano.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
import ru.alsano.app.fragment.dashboard.DashboardFragment;

/** J10: the home dashboard shows the banners of the server (P GET banner). */
@RunWith(RobolectricTestRunner.class)
public class DashboardBannersTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> paths = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (paths) {
                    paths.add(request.getPath());
                }
                if ("/api/banner".equals(request.getPath()))
                    return json("[{\"ID\":7,\"STITLE\":\"Полис КАСКО\",\"STEXT\":\"Скидка на продление\",\"SSITE\":\"https://insurer.example/kasko\"},"
                            + "{\"ID\":8,\"STITLE\":\"Путешествия\",\"STEXT\":\"Полис за пять минут\",\"SSITE\":\"https://insurer.example/travel\"}]");
                return json("[]");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
        StartApp.host();
        App.getSettings().markIntroScreenDemonstrated();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    @Test
    public void theDashboardShowsTheBannersOfTheServer() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.root) instanceof DashboardFragment);
        ViewPager pager = activity.findViewById(R.id.adsPager);
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0 && pager.getChildCount() > 0);

        synchronized (paths) {
            assertTrue(paths.toString(), paths.contains("/api/banner"));
        }
        assertEquals(2, pager.getAdapter().getCount());
        List<String> texts = texts(pager);
        assertTrue(texts.toString(), texts.contains("Полис КАСКО"));
        assertTrue(texts.toString(), texts.contains("Скидка на продление"));
    }

    /** Runs the main looper until the condition holds; the replies come on OkHttp's threads. */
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
