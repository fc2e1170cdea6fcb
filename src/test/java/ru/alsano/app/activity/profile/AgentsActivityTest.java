/*
 * Checks the My agents screen: it fetches the agent list with the user's token and shows each
 * agent with a formatted phone. A tap on a row asks for confirmation before a call. The call
 * permission is granted in setUp, so confirming leads straight to an ACTION_CALL intent with the
 * raw number.
 */
package ru.alsano.app.activity.profile;

import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.row;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import ru.alsano.app.R;
import ru.alsano.app.TestBackend;

/** A logged-in user opens "My agents", sees the agents of the server (M GET agent) and calls one. */
@RunWith(RobolectricTestRunner.class)
public class AgentsActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Only the agent path is served; any other request gets 404.
        if (!"/api/agent".equals(request.getPath())) return new MockResponse().setResponseCode(404);
        return json("[{\"AGENT_NAME\":\"Смирнова Ольга\",\"AGENT_PHONE\":\"79161112233\"},"
                + "{\"AGENT_NAME\":\"Кузнецов Павел\",\"AGENT_PHONE\":\"79264445566\"}]");
    });

    @Before
    public void setUp() {
        login("at");
        // Granted before the screen starts so confirming places the call without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @Test
    public void theAgentsOfTheServerAreListedAndOneIsCalled() {
        // ProfileActivity.onShowMyAgents: startActivity(new Intent(this, AgentsActivity.class).addFlags(NEW_TASK))
        Activity activity = Robolectric.buildActivity(AgentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgentsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
        View list = activity.findViewById(R.id.agentsList);
        // Waits for the second agent, the last row of the answer, so the whole list is bound.
        idleUntil(() -> texts(list).contains("Кузнецов Павел"));

        // The token given to login comes back as a Bearer Authorization header.
        assertEquals("Bearer at", backend.request("/api/agent").getHeader("Authorization"));
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("Смирнова Ольга"));
        // 79264445566 is shown formatted as +7 (926) 444-55-66.
        assertTrue(texts.toString(), texts.contains("+7 (926) 444-55-66"));

        // row finds the list item holding the name; the click's dialog exists only after the
        // looper runs.
        row(list, "Кузнецов Павел").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).toString(),
                texts(dialog.getWindow().getDecorView()).contains("Позвонить по номеру +7 (926) 444-55-66 (Кузнецов Павел)?"));
        // The positive button confirms; the call intent is recorded after the next idle.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The tel URI carries the unformatted digits from AGENT_PHONE.
        assertEquals("tel:79264445566", call.getData().toString());
    }
}
