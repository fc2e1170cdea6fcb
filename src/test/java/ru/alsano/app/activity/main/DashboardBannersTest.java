package ru.alsano.app.activity.main;

import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.TestBackend;
import ru.alsano.app.fragment.dashboard.DashboardFragment;

/** J10: the home dashboard shows the banners of the server (P GET banner). */
@RunWith(RobolectricTestRunner.class)
public class DashboardBannersTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        if ("/api/banner".equals(request.getPath()))
            return json("[{\"ID\":7,\"STITLE\":\"Полис КАСКО\",\"STEXT\":\"Скидка на продление\",\"SSITE\":\"https://insurer.example/kasko\"},"
                    + "{\"ID\":8,\"STITLE\":\"Путешествия\",\"STEXT\":\"Полис за пять минут\",\"SSITE\":\"https://insurer.example/travel\"}]");
        return json("[]");
    });

    @Test
    public void theDashboardShowsTheBannersOfTheServer() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.root) instanceof DashboardFragment);
        ViewPager pager = activity.findViewById(R.id.adsPager);
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0 && pager.getChildCount() > 0);

        assertTrue(backend.paths().toString(), backend.paths().contains("/api/banner"));
        assertEquals(2, pager.getAdapter().getCount());
        List<String> texts = texts(pager);
        assertTrue(texts.toString(), texts.contains("Полис КАСКО"));
        assertTrue(texts.toString(), texts.contains("Скидка на продление"));
    }
}
