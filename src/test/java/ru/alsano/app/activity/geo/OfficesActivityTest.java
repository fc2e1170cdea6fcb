package ru.alsano.app.activity.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.TestBackend.json;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.time.Duration;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.TestBackend;

/** J13: the offices screen lists the sales offices of the server, with name and address, and shows them on its map. */
@RunWith(RobolectricTestRunner.class)
public class OfficesActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        if ("/api/agencies".equals(request.getPath()))
            return json("["
                    + "{\"ID\":1,\"SSHORTNAME\":\"Офис на Тверской\",\"SADDRESS\":\"Москва, ул. Тверская, 1\",\"NLAT\":55.757,\"NLONG\":37.613},"
                    + "{\"ID\":2,\"SSHORTNAME\":\"Офис на Невском\",\"SADDRESS\":\"Санкт-Петербург, Невский пр., 2\",\"NLAT\":59.935,\"NLONG\":30.325}]");
        return new MockResponse().setResponseCode(404);
    });

    @Test
    public void theListShowsTheOfficesOfTheServer() throws Exception {
        // MainActivity (sidebar "Offices"): startActivity(new Intent(this, OfficesActivity.class))
        Activity activity = Robolectric.buildActivity(OfficesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfficesActivity.class)).setup().get();
        View list = activity.findViewById(R.id.officesList);
        StartApp.idleUntil(() -> StartApp.texts(list).contains("Офис на Невском"));

        assertEquals("/api/agencies", backend.paths().get(0));
        List<String> texts = StartApp.texts(list);
        assertTrue(texts.toString(), texts.contains("Офис на Тверской"));
        assertTrue(texts.toString(), texts.contains("Москва, ул. Тверская, 1"));
        assertTrue(texts.toString(), texts.contains("Офис на Невском"));
        assertTrue(texts.toString(), texts.contains("Санкт-Петербург, Невский пр., 2"));
    }

    @Test
    public void theMapTabShowsAMarkerPerOfficeAndItsTapOpensTheOffice() throws Exception {
        Activity activity = Robolectric.buildActivity(OfficesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfficesActivity.class)).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();

        // what the map draws, once the server's offices have come: one circle per office
        View map = activity.findViewById(R.id.mapView);
        ShadowLegacyCanvas[] last = new ShadowLegacyCanvas[1];
        StartApp.idleUntil(() -> {
            Canvas canvas = new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888));
            map.draw(canvas);
            last[0] = Shadow.extract(canvas);
            return last[0].getCirclePaintHistoryCount() > 0;
        });
        ShadowLegacyCanvas drawn = last[0];
        assertEquals(2, drawn.getCirclePaintHistoryCount());
        // the northern one is St Petersburg's
        ShadowLegacyCanvas.CirclePaintHistoryEvent north = drawn.getDrawnCircle(0).centerY < drawn.getDrawnCircle(1).centerY
                ? drawn.getDrawnCircle(0) : drawn.getDrawnCircle(1);
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, north.centerX, north.centerY, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, north.centerX, north.centerY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfficeDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(OfficeDetailsActivity.class, next).setup().get();
        List<String> texts = StartApp.texts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Офис на Невском"));
    }
}
