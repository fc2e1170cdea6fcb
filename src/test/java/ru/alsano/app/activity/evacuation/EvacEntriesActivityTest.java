/*
 * Robolectric tests that drive the evacuation list screen and the new-request flow against a mock
 * backend that answers by request path. The backend and the tests share the sent flag: once the
 * create request arrives, the list endpoint puts a new entry first, so a later reload of the list
 * shows the submission. The second test goes from the list to the car chooser, then the form, two
 * map picks through pickOnTheMap, the type dialog and a comment, and then checks the posted JSON
 * and the refreshed list.
 */
package ru.alsano.app.activity.evacuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.start;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import in.workarounds.bundler.Bundler;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.R;
import ru.alsano.app.TestBackend;
import ru.alsano.app.component.list.RecyclerViewWithStub;

/**
 * A logged-in user opens "Evacuation" and sees the tow truck requests of the server (M GET evaclist), and calls a tow
 * truck: its pick-up and destination points picked on the map, sent (M POST evacuator), then in the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the Material outlines of a phone-sized screen: the legacy Path.op takes minutes
public class EvacEntriesActivityTest {

    /**
     * The backend's request handler writes this and the test's wait conditions read it; volatile
     * makes the write visible to the reading thread.
     */
    private volatile boolean sent;

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Matching is on the exact recorded path, so a request with a query string would fall
        // through to the 404 at the end.
        if ("/api/cars".equals(request.getPath()))
            return json("[{\"ID\":3,\"SBRAND\":\"Лада\",\"SMODEL\":\"Веста\",\"REG_NUMBER\":\"А123ВС77\"}]");
        if ("/api/evactype".equals(request.getPath()))
            return json("[{\"ID\":2,\"SNAME\":\"Частичная погрузка\",\"SSVG\":\"<svg xmlns='http://www.w3.org/2000/svg'/>\"}]");
        // Receiving the create request flips sent, which changes what every later list request
        // returns.
        if ("/api/evacuator".equals(request.getPath())) {
            sent = true;
            return json("[{\"SMESSAGE\":\"Заявка принята\"}]");
        }
        // Before a submission the list holds IDs 7 and 8; after it, ID 9 with status "Новая" comes
        // first. Entry 8 has no destination or type but has a comment, so one response covers both
        // layouts.
        if ("/api/evaclist".equals(request.getPath()))
            return json("[" + (sent ? "{\"ID\":9,\"IDCAR\":3,\"ADMDATE\":\"14.12.2025 12:00\",\"SSTATUS\":\"Новая\",\"SCAR\":\"Лада Веста А123ВС77\"}," : "")
                    + "{\"ID\":7,\"IDCAR\":3,\"ADMDATE\":\"12.03.2025 10:15\",\"SSTATUS\":\"Эвакуатор в пути\",\"SCAR\":\"Лада Веста А123ВС77\","
                    + "\"SADDRESS\":\"Москва, ул. Тверская, 1\",\"SADDRESSDEST\":\"Москва, ул. Арбат, 10\",\"SEVACTYPE\":\"Частичная погрузка\"},"
                    + "{\"ID\":8,\"IDCAR\":4,\"ADMDATE\":\"01.02.2025 18:40\",\"SSTATUS\":\"Выполнена\",\"SCAR\":\"Kia Rio М456ОР99\","
                    + "\"SADDRESS\":\"Москва, Ленинский пр., 5\",\"SCOMMENT\":\"Не заводится\"}]");
        // Any other path gets a 404.
        return new MockResponse().setResponseCode(404);
    });

    @Before
    public void setUp() {
        // The token given here is what the list request must carry, checked as "Bearer at" below.
        login("at");
    }

    @Test
    public void theScreenListsTheEvacuationRequestsOfTheServer() {
        // ProfileActivity: Bundler.evacEntriesActivity().start(this)
        Activity activity = Robolectric.buildActivity(EvacEntriesActivity.class,
                Bundler.evacEntriesActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        View list = activity.findViewById(R.id.entryList);
        // Waits for entry 8's car label, which is the last item in the response, before reading
        // the recorded request and the texts.
        idleUntil(() -> texts(list).contains("Kia Rio М456ОР99"));

        RecordedRequest evacList = backend.request("/api/evaclist");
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
        // The add button's label is checked apart from the list texts because it is looked up by
        // its own id.
        assertTrue(texts.toString(), texts(activity.findViewById(R.id.btnAddEntry)).contains("Вызвать эвакуатор"));
    }

    @Test
    public void aNewRequestGetsItsPointsFromTheMapIsSentAndShowsInTheList() {
        Activity list = Robolectric.buildActivity(EvacEntriesActivity.class,
                Bundler.evacEntriesActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        // The list must have loaded once before the submission, so the later wait for the new
        // status can only pass after a reload.
        idleUntil(() -> texts(list.findViewById(R.id.entryList)).contains("Выполнена"));
        list.findViewById(R.id.btnAddEntry).performClick();
        // start launches the intent the list screen started; here that opens the car chooser.
        Activity cars = start(shadowOf(list).getNextStartedActivity());
        RecyclerView carList = ((RecyclerViewWithStub) cars.findViewById(R.id.carsList)).getRecyclerView();
        idleUntil(() -> carList.getChildCount() > 0);
        // The first and only car has ID 3, which is why IDCAR is expected to be 3.
        carList.getChildAt(0).performClick();
        Activity form = start(shadowOf(cars).getNextStartedActivity());

        // The two taps use offsets of opposite sign from the map centre, so the picked points
        // differ, as checked below.
        LatLng from = pickOnTheMap(form, R.id.addressFromMap, 60, -40);
        LatLng to = pickOnTheMap(form, R.id.addressToMap, -50, 70);
        // both points show in degrees, minutes and seconds, the minutes and seconds below 60
        String points = String.join(" ", texts(form.findViewById(android.R.id.content)));
        // Each match is one coordinate written in degrees, minutes and seconds; two points with a
        // latitude and a longitude each give the 4 expected matches.
        Matcher dms = Pattern.compile("\\d+°(\\d+)'(\\d+)\"[NSEW]").matcher(points);
        int shown = 0;
        for (; dms.find(); shown++)
            assertTrue(points, Integer.parseInt(dms.group(1)) < 60 && Integer.parseInt(dms.group(2)) < 60);
        assertEquals(points, 4, shown);
        // This opens the type dialog; its first row is the only type the backend returns, ID 2,
        // matching IDEVACTYPE.
        form.findViewById(R.id.evacBlock).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.md_contentRecyclerView)).getChildAt(0).performClick();
        ((EditText) form.findViewById(R.id.comment)).setText("Не заводится");
        form.findViewById(R.id.btnRequest).performClick();
        // Waits until the backend has received the create request and a dialog is showing, so the
        // recorded body can be read.
        idleUntil(() -> sent && ShadowDialog.getLatestDialog().isShowing());

        JsonObject body = new Gson().fromJson(backend.request("/api/evacuator").getBody().readUtf8(), JsonObject.class);
        // Non-zero coordinates show the form got real map points and not a default location.
        assertTrue(from.latitude != 0 && from.longitude != 0 && !from.equals(to));
        // The posted coordinates must match the picked ones to within 1e-9.
        assertEquals(from.latitude, body.get("NLAT").getAsDouble(), 1e-9);
        assertEquals(from.longitude, body.get("NLONG").getAsDouble(), 1e-9);
        assertEquals(to.latitude, body.get("NLATDEST").getAsDouble(), 1e-9);
        assertEquals(to.longitude, body.get("NLONGDEST").getAsDouble(), 1e-9);
        assertEquals(3, body.get("IDCAR").getAsInt());
        assertEquals(2, body.get("IDEVACTYPE").getAsInt());
        assertEquals("Не заводится", body.get("SCOMMENT").getAsString());

        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the result dialog finishes the form.
        assertTrue(form.isFinishing());
        // The list shows "Новая" only after it fetches again with sent set.
        idleUntil(() -> texts(list.findViewById(R.id.entryList)).contains("Новая"));
        assertTrue(texts(list.findViewById(R.id.entryList)).toString(), texts(list.findViewById(R.id.entryList)).contains("Новая"));
    }

    /** Opens the map from the form, taps it off its centre, takes the point and hands it back to the form. */
    private static LatLng pickOnTheMap(Activity form, int button, float dx, float dy) {
        // The button starts the map screen; the intent is kept so the result can be delivered back
        // against it.
        form.findViewById(button).performClick();
        Intent request = shadowOf(form).getNextStartedActivity();
        Activity map = start(request);
        View mapView = map.findViewById(R.id.mapView);
        // For example, dx 60 and dy -40 tap 60 pixels right of and 40 pixels above the map centre.
        float x = mapView.getWidth() / 2f + dx, y = mapView.getHeight() / 2f + dy;
        // A down at time 0 and an up 50 ms later at the same spot form a single tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        map.findViewById(R.id.btnSelect).performClick();
        // Robolectric does not return the map's result by itself, so the map's result code and
        // intent are handed to the form here.
        shadowOf(form).receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // Running the main looper lets the form handle the result before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
        // The picked point is read from the map's result intent under the key "location".
        return shadowOf(map).getResultIntent().getParcelableExtra("location");
    }
}
