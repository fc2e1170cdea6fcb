/*
 * Walks one booking under Robolectric: the station list, then the station's screen, then the
 * booking form. Each screen is started by hand from the intent the one before it fired. A backend
 * answers every call by its path. At the end the test checks the JSON body the form posted and the
 * dialog that shows the server's message.
 */
package ru.alsano.app.activity.checkup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.StartApp.choose;
import static ru.alsano.app.StartApp.dialogShows;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.row;
import static ru.alsano.app.StartApp.tap;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.TestBackend;

/**
 * A station for the vehicle inspection, a date and a time are chosen (M GET ptos, pto/{id}); "Мой автомобиль" fills the
 * car (M GET cars), and the booking (M POST ptosave) carries its model and shows the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckupStationActivityTest {

    private static final String STATION = "{\"ID\":5,\"SNAME\":\"Техосмотр на Ленинском\",\"SADDRESS\":\"Москва, Ленинский пр., 10\","
            + "\"IDREGION\":77,\"SREGION\":\"Москва\",\"NLAT\":55.7,\"NLONG\":37.58,\"CSCHEDULE\":[{\"SDATE\":\"03.06.2030\",\"STIME\":\"10:00\",\"NLINE\":1},"
            + "{\"SDATE\":\"03.06.2030\",\"STIME\":\"11:00\",\"NLINE\":2},{\"SDATE\":\"04.06.2030\",\"STIME\":\"09:00\",\"NLINE\":1}]}";

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Any path not listed here gets an empty JSON array, so unrelated screens load with
        // nothing rather than failing.
        switch (request.getPath()) {
            case "/api/ptos": return json("[" + STATION + "]");
            case "/api/pto/5": return json("[" + STATION + "]");
            case "/api/cars": return json("[{\"ID\":9,\"SBRAND\":\"Toyota\",\"BRAND_ID\":3,\"SMODEL\":\"Camry\",\"MODEL_ID\":57,\"NEW_BRAND\":4,"
                    + "\"MODEL\":\"Toyota Camry\",\"REG_NUMBER\":\"А123ВС77\"}]");
            case "/api/categoryauto": return json("[{\"ID\":2,\"SNAME\":\"B\"}]");
            case "/api/ptosave": return json("[{\"SMESSAGE\":\"Вы записаны на техосмотр 03.06.2030 в 11:00\"}]");
            default: return json("[]");
        }
    });

    @Before
    public void setUp() {
        // The user is signed in before each test, so the screens' authorised calls go out.
        login("at");
    }

    @Test
    public void theBookingCarriesTheCarsModelAndShowsTheAnswer() {
        // ProfileActivity.onOnlineTO: startActivity(new Intent(this, CheckupStationActivity.class))
        Activity stations = StartApp.start(new Intent(RuntimeEnvironment.getApplication(), CheckupStationActivity.class));
        View list = stations.findViewById(R.id.checkupStationList);
        // The list shows regions first: the test waits until the region row is loaded, taps it to
        // reveal its stations, then taps the station.
        idleUntil(() -> row(list, "Москва") != null);
        tap(list, "Москва");
        tap(list, "Техосмотр на Ленинском");

        // The station tap fired an intent and did not start the screen itself, so the test starts
        // that screen here.
        Activity station = StartApp.start(shadowOf(stations).getNextStartedActivity());
        idleUntil(() -> StartApp.texts(station.getWindow().getDecorView()).contains("Москва, Ленинский пр., 10"));
        station.findViewById(R.id.btnRoute).performClick();
        // The route button hands the station's coordinates to another app through a geo URI.
        assertEquals("geo", shadowOf(station).getNextStartedActivity().getData().getScheme());
        choose(station, R.id.dateValue, "03.06.2030");
        // The time rows join STIME with the slot's line, so the second slot reads "11:00 линия 2".
        choose(station, R.id.timeValue, "11:00 линия 2");
        station.findViewById(R.id.btnNext).performClick();

        Activity booking = StartApp.start(shadowOf(station).getNextStartedActivity());
        // The car row is the cars answer's MODEL, then the reg_num label and the plate on a second
        // line.
        choose(booking, R.id.btnAutoMy, "Toyota Camry\n" + booking.getString(R.string.reg_num) + ": А123ВС77");
        choose(booking, R.id.btnCategory, "B");
        // the slot heads the form, whose first field is the car
        assertEquals(List.of("03.06.2030 11:00", "Мой автомобиль", "Марка"), StartApp.texts(booking.findViewById(R.id.mainMenuScroller)).subList(2, 5));
        booking.findViewById(R.id.btnConfirm).performClick();
        idleUntil(() -> dialogShows("Вы записаны на техосмотр 03.06.2030 в 11:00"));

        // Traced from the answers: IDMODEL 57 is the car's MODEL_ID and IDCATEGORYTS 2 is the
        // category's ID. The plate's Cyrillic letters are posted as their Latin look-alikes
        // (А123ВС77 → A123BC77). DDATE joins SDATE and STIME as year-month-day hour:minute, and
        // IDCHECKUP_POINT is the station's ID.
        assertEquals("{\"IDMODEL\":57,\"SREG_NUMBER\":\"A123BC77\",\"IDCATEGORYTS\":2,\"DDATE\":\"2030-06-03 11:00\",\"NLINE\":2,\"IDCHECKUP_POINT\":5}",
                backend.request("/api/ptosave").getBody().readUtf8());
        assertTrue(dialogShows("Вы записаны на техосмотр 03.06.2030 в 11:00"));
    }
}
