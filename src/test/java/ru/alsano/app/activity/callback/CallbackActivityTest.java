/*
 * Fills the call-back form as a guest, picks a topic from the list the server returns, sends it
 * through the toolbar menu, and checks both the posted JSON and the answer dialog. The backend
 * serves the topic list and the send endpoint, whose one-row array carries the SMESSAGE the app
 * shows; any other path gets 404. The picked row ties the shown name to the ID that must reach the
 * request.
 */
package ru.alsano.app.activity.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.alsano.app.TestBackend.json;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.TestBackend;

/** A guest fills the call-back form and sends it; the app posts the entered values and shows the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class CallbackActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Topics come as ID and SNAME pairs, and the user picks by the SNAME text.
        if ("/api/callbacktype".equals(request.getPath()))
            return json("[{\"ID\":3,\"SNAME\":\"Вопрос по ОСАГО\"},{\"ID\":21,\"SNAME\":\"Вопрос по ДМС\"}]");
        // The send reply is an array whose first row's SMESSAGE becomes the dialog text.
        if ("/api/callback2".equals(request.getPath()))
            return json("[{\"SMESSAGE\":\"Заявка 555 принята, мы перезвоним\"}]");
        return new MockResponse().setResponseCode(404);
    });

    @Test
    public void theFormIsSentAndTheAnswerShown() {
        // MainActivity (sidebar "Call me back"): startActivity(new Intent(this, CallbackActivity.class))
        Activity activity = Robolectric.buildActivity(CallbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CallbackActivity.class)).setup().get();
        assertFalse(activity.findViewById(R.id.choiceInsured).isShown()); // no insured row before a topic
        ((EditText) activity.findViewById(R.id.name)).setText("Иванов Иван");
        ((EditText) activity.findViewById(R.id.phone)).setText("9161234567");
        ((EditText) activity.findViewById(R.id.email)).setText("ivanov@example.com");
        ((EditText) activity.findViewById(R.id.comment)).setText("Перезвоните после обеда");
        ((CompoundButton) activity.findViewById(R.id.isAgreement)).setChecked(true);

        // the topic field opens the topics of the server; the user picks the first
        StartApp.choose(activity, R.id.topic, "Вопрос по ОСАГО");
        // Choosing completes asynchronously, so the wait ends once the field shows the picked
        // topic's name.
        StartApp.idleUntil(() -> "Вопрос по ОСАГО".equals(((EditText) activity.findViewById(R.id.topic)).getText().toString()));

        // the toolbar's "Send"
        ((Toolbar) activity.findViewById(R.id.appbar)).getMenu().performIdentifierAction(R.id.menu_send_callbackrequest, 0);
        // The reply's SMESSAGE showing in a dialog marks that the send has completed.
        StartApp.idleUntil(() -> StartApp.dialogShows("Заявка 555 принята, мы перезвоним"));

        // The recorded send is checked for method and body below.
        RecordedRequest sent = backend.request("/api/callback2");
        assertEquals("POST", sent.getMethod());
        JsonObject body = JsonParser.parseString(sent.getBody().readUtf8()).getAsJsonObject();
        // The topic goes out by its server ID, 3 for the picked row, not by the text in the field.
        assertEquals(3, body.get("IDRMCALLBACKTYPE").getAsInt());
        assertEquals("Иванов Иван", body.get("SFIO").getAsString());
        // The phone typed as ten digits goes out with a leading 7.
        assertEquals("79161234567", body.get("SPHONE").getAsString());
        assertEquals("ivanov@example.com", body.get("SEMAIL").getAsString());
        assertEquals("Перезвоните после обеда", body.get("SMESSAGE").getAsString());
        // Only the prefix is fixed, since the rest of the device info depends on the environment;
        // the full value is printed on failure.
        assertTrue(body.get("SDEVINFO").getAsString(), body.get("SDEVINFO").getAsString().startsWith("ANDROID "));
        assertTrue(StartApp.dialogShows("Заявка 555 принята, мы перезвоним"));
    }
}
