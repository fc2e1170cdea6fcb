/*
 * Tests the offices screen in its list, map and filter forms against a backend that serves all
 * offices, offices per region, and the regions. The Nevsky office's hours are computed when the
 * class loads so that it is closed at any time the test runs. For example, if today in UTC+3 is
 * Friday (5), plus(3) wraps to Monday (1). The map test draws the map onto a bitmap and reads the
 * circles recorded by the legacy canvas shadow to find a marker and tap it. The filter test seeds
 * a saved filter, then changes the region and the open-now switch and watches the list reload.
 */
package ru.alsano.app.activity.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.CompoundButton;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.TestBackend;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.GeoFilter;

/** The offices screen lists the sales offices of the server, with name and address, and shows them on its map. */
@RunWith(RobolectricTestRunner.class)
public class OfficesActivityTest {

    /**
     * Has no opening hours, and the filter test expects it to stay in the list with open-now
     * switched on.
     */
    private static final String TVERSKAYA = "{\"ID\":1,\"SSHORTNAME\":\"Офис на Тверской\",\"SADDRESS\":\"Москва, ул. Тверская, 1\",\"NLAT\":55.757,\"NLONG\":37.613}";
    // open one day a week, three days from today (Moscow time): closed now, and still closed if the run passes midnight
    private static final String NEVSKY = "{\"ID\":2,\"SSHORTNAME\":\"Офис на Невском\",\"SADDRESS\":\"Санкт-Петербург, Невский пр., 2\",\"NLAT\":59.935,\"NLONG\":30.325,"
            + "\"NTIMEZONE\":\"+3\",\"GRAF\":[{\"NDAY\":" + LocalDate.now(ZoneOffset.ofHours(3)).getDayOfWeek().plus(3).getValue()
            + ",\"SBEGIN\":\"09:00\",\"SEND\":\"18:00\"}]}";

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // The bare path returns every office. A region code after it returns only that region's
        // office, and the subject path lists the regions.
        switch (request.getPath()) {
            case "/api/agencies": return json("[" + TVERSKAYA + "," + NEVSKY + "]");
            case "/api/agencies/77": return json("[" + TVERSKAYA + "]");
            case "/api/agencies/78": return json("[" + NEVSKY + "]");
            // Region IDs are strings here and match the codes that follow the agencies path and
            // the saved filter's region code.
            case "/api/subject": return json("[{\"ID\":\"77\",\"SNAME\":\"Москва\",\"NORDER\":1},{\"ID\":\"78\",\"SNAME\":\"Санкт-Петербург\",\"NORDER\":2}]");
            default: return new MockResponse().setResponseCode(404);
        }
    });

    @Test
    public void theListShowsTheOfficesOfTheServer() throws Exception {
        // MainActivity (sidebar "Offices"): startActivity(new Intent(this, OfficesActivity.class))
        Activity activity = Robolectric.buildActivity(OfficesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfficesActivity.class)).setup().get();
        View list = activity.findViewById(R.id.officesList);
        // Waits for the second office, so both rows are bound before the texts are read.
        StartApp.idleUntil(() -> StartApp.texts(list).contains("Офис на Невском"));

        // The list comes from the call without a region, which returns both offices.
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
        // The one-element array lets the polling lambda hand back the canvas of its last draw.
        ShadowLegacyCanvas[] last = new ShadowLegacyCanvas[1];
        StartApp.idleUntil(() -> {
            // Each poll draws onto a new canvas, so the circle count covers a single pass. Polling
            // repeats until the markers appear after the reply.
            Canvas canvas = new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888));
            map.draw(canvas);
            last[0] = Shadow.extract(canvas);
            return last[0].getCirclePaintHistoryCount() > 0;
        });
        ShadowLegacyCanvas drawn = last[0];
        // Exactly two circles means one marker per office and nothing else drawn as a circle.
        assertEquals(2, drawn.getCirclePaintHistoryCount());
        // the northern one is St Petersburg's
        ShadowLegacyCanvas.CirclePaintHistoryEvent north = drawn.getDrawnCircle(0).centerY < drawn.getDrawnCircle(1).centerY
                ? drawn.getDrawnCircle(0) : drawn.getDrawnCircle(1);
        // The tap is aimed at the centre of the northern circle, as a DOWN and an UP 50 ms apart.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, north.centerX, north.centerY, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, north.centerX, north.centerY, 0));
        // Moves the main looper's clock forward 300 ms so any delayed tap handling runs before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfficeDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Building the details activity from the recorded intent shows which office the tap
        // selected.
        Activity details = Robolectric.buildActivity(OfficeDetailsActivity.class, next).setup().get();
        List<String> texts = StartApp.texts(details.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Офис на Невском"));
    }

    @Test
    public void theFilterScreensRegionAndOpenNowChoicesChangeTheList() {
        // the filter kept from before: Москва, its station Охотный Ряд
        App.getSettings().setGeoFilter(new Gson().fromJson("{\"region\":{\"SREGIONCODE\":\"77\",\"SREGIONNAME\":\"Москва\"},"
                + "\"metroStation\":{\"ID\":5,\"SNAME\":\"Охотный Ряд\",\"IDREGION\":77}}", GeoFilter.class));
        // The activity is built after the filter is saved, so it starts from the saved Moscow
        // region and station.
        Activity activity = Robolectric.buildActivity(OfficesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfficesActivity.class)).setup().get();
        View list = activity.findViewById(R.id.officesList);
        activity.findViewById(R.id.btnFilter).performClick();
        // The filter screen is started from the intent the button recorded, and it runs alongside
        // the still-open list.
        Activity filter = StartApp.start(shadowOf(activity).getNextStartedActivity());

        // another region: Moscow's station goes with it
        StartApp.choose(filter, R.id.btnSelectRegion, "Санкт-Петербург");
        // Choosing the second region should reload the list with that region's office, while the
        // list screen stays open behind the filter.
        StartApp.idleUntil(() -> StartApp.texts(list).contains("Офис на Невском"));
        assertTrue(StartApp.texts(list).toString(), StartApp.texts(list).contains("Офис на Невском"));

        // all regions (no station to choose), only those open now: the office on Nevsky is closed
        StartApp.choose(filter, R.id.btnSelectRegion, "Все регионы");
        // With all regions chosen there is no station to pick, so the station field is hidden.
        assertFalse(filter.findViewById(R.id.metroValue).isShown());
        ((CompoundButton) filter.findViewById(R.id.switchShowOpenOnly)).setChecked(true);
        // Waits until the Tverskaya office shows and the Nevsky office is gone, since it is closed
        // on every day except the one three days ahead.
        StartApp.idleUntil(() -> StartApp.texts(list).contains("Офис на Тверской") && !StartApp.texts(list).contains("Офис на Невском"));
        assertTrue(StartApp.texts(list).toString(), StartApp.texts(list).contains("Офис на Тверской"));
        assertFalse(StartApp.texts(list).toString(), StartApp.texts(list).contains("Офис на Невском"));
    }
}
