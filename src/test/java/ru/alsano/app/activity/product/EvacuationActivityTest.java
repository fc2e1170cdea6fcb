/*
 * Robolectric test that the car-then-map evacuation screen rebuilds without a crash when the
 * activity is recreated. The backend returns one car for the cars path and an empty array for any
 * other path. The test picks the car, waits for the map, recreates the activity through the same
 * controller, and then expects the car list to be loaded again.
 */
package ru.alsano.app.activity.product;

import static org.junit.Assert.assertTrue;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;

import androidx.recyclerview.widget.RecyclerView;

import in.workarounds.bundler.Bundler;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.alsano.app.R;
import ru.alsano.app.TestBackend;
import ru.alsano.app.component.list.RecyclerViewWithStub;

/** A tow truck for a chosen car, on the map (M GET cars). */
@RunWith(RobolectricTestRunner.class)
public class EvacuationActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> "/api/cars".equals(request.getPath())
            ? json("[{\"ID\":3,\"SBRAND\":\"Лада\",\"SMODEL\":\"Веста\",\"REG_NUMBER\":\"А123ВС77\"}]")
            : json("[]"));

    @Before
    public void setUp() {
        // Every request then carries this token.
        login("at");
    }

    /** A rotation on the map of the chosen car recreates the screen at the cars, without a crash. */
    @Test
    public void aRotationOnTheMapStartsAgainAtTheCars() {
        // The controller is kept so the same activity can be recreated later; get() returns the
        // current instance after that.
        ActivityController<EvacuationActivity> controller = Robolectric.buildActivity(EvacuationActivity.class,
                Bundler.evacuationActivity().intent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView cars = ((RecyclerViewWithStub) controller.get().findViewById(R.id.carsList)).getRecyclerView();
        idleUntil(() -> cars.getChildCount() > 0);
        // Tapping the only car, ID 3, moves the screen on to its map.
        cars.getChildAt(0).performClick();
        idleUntil(() -> controller.get().findViewById(R.id.mapView) != null);
        // The map view has the chosen car's registration number shown with it.
        assertTrue(texts(controller.get().findViewById(R.id.evacuationFragment)).contains("А123ВС77"));

        // Recreating the activity after the car was picked must come back to the car list with the
        // list loaded again, not to the map.
        controller.recreate();
        idleUntil(() -> controller.get().findViewById(R.id.carsList) != null
                && ((RecyclerViewWithStub) controller.get().findViewById(R.id.carsList)).getRecyclerView().getChildCount() > 0);
    }
}
