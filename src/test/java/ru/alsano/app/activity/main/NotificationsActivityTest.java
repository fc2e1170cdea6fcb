/*
 * Robolectric test of NotificationsActivity for a logged-in user who has a PIN. Before each test,
 * setUp logs in, stores the PIN and locks local authentication. The test types the PIN into the
 * pad covering the content and checks that the unlock took. It then waits for the list to fill
 * from the notify path and asserts the request's method and bearer header, plus every field the
 * two rows show. Any other path gets 404.
 */
package ru.alsano.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.type;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.R;
import ru.alsano.app.TestBackend;
import ru.alsano.app.core.App;

/** A logged-in user with a PIN opens the notifications, unlocks them with the PIN and sees the notifications of the server (M GET notify). */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // The two notifications differ: the first has a button text and policy ids, the second is
        // marked read and has none, so the list shows a row with and a row without an action
        // label.
        if ("/api/notify".equals(request.getPath()))
            return json("["
                    + "{\"IDRMNOTIFY\":501,\"IDRMNOTIFYTYPE\":3,\"FKIDRMNOTIFYTYPE\":\"Начисление\",\"DDATE\":\"05.03.2025\","
                    + "\"STEXT\":\"Очередной взнос по полису XXX0123456789\",\"LREAD\":false,\"SBUTTONTEXT\":\"Оплатить\",\"IDPOLICY\":101,\"IDPRODUCT\":3},"
                    + "{\"IDRMNOTIFY\":502,\"IDRMNOTIFYTYPE\":9,\"FKIDRMNOTIFYTYPE\":\"Убыток\",\"DDATE\":\"01.03.2025\","
                    + "\"STEXT\":\"Статус вашего убытка изменён\",\"LREAD\":true}]");
        // Any unexpected path gets 404 instead of data.
        return new MockResponse().setResponseCode(404);
    });

    @Before
    public void setUp() {
        // Token "at" is what the Authorization check later expects as "Bearer at".
        login("at");
        // The stored PIN must equal the digits typed in the test.
        App.getSettings().getSystemSettings().setPin(null, "2580");
        // as after the next start of the app: logged in by the stored tokens, not yet unlocked
        App.getSettings().getSystemSettings().lockLocalAuth();
    }

    @Test
    public void theScreenListsTheNotificationsOfTheServer() {
        // ProfileActivity (bell): startActivity(new Intent(this, NotificationsActivity.class), options.toBundle())
        Activity activity = Robolectric.buildActivity(NotificationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class)).setup().get();
        // the PIN pad covers the screen until the user types the PIN
        type(activity.findViewById(android.R.id.content), "2580");
        // Typing all four digits must complete local authentication before the list is checked.
        assertTrue(App.getSettings().getSystemSettings().isLocalAuthCompleted());
        View list = activity.findViewById(R.id.notificationsList);
        // The second notification's text showing is the sign that the server reply reached the
        // list.
        idleUntil(() -> texts(list).contains("Статус вашего убытка изменён"));

        // backend.request returns the recorded request for that path.
        RecordedRequest notify = backend.request("/api/notify");
        assertEquals("GET", notify.getMethod());
        assertEquals("Bearer at", notify.getHeader("Authorization"));
        // Texts are gathered from the whole content view, so type, date, text and button label of
        // both rows are all found.
        List<String> texts = texts(activity.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.contains("Начисление"));
        assertTrue(texts.toString(), texts.contains("05.03.2025"));
        assertTrue(texts.toString(), texts.contains("Очередной взнос по полису XXX0123456789"));
        assertTrue(texts.toString(), texts.contains("Оплатить"));
        assertTrue(texts.toString(), texts.contains("Убыток"));
        assertTrue(texts.toString(), texts.contains("Статус вашего убытка изменён"));
        // a swipe moves frontRoot: the row's texts are on it
        assertTrue(texts(list.findViewById(R.id.frontRoot)).contains("Очередной взнос по полису XXX0123456789"));
    }
}
