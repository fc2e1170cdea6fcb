/*
 * Drives the find-policy flow under Robolectric against a stubbed backend. My policies is opened,
 * and its "Найти полис" entry starts FindPolicyActivity, whose form is submitted twice. The first
 * submit has no date and must be refused by a dialog without any request. The second takes today's
 * date from the picker and must send exactly one findpolicy request carrying the form values. The
 * server's message is then shown in a dialog, and cancelling that dialog finishes the screen.
 */
package ru.alsano.app.activity.product;

import static ru.alsano.app.StartApp.dialogShows;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.tap;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.TestBackend;
import ru.alsano.app.activity.profile.PoliciesActivity;
import ru.alsano.app.util.FormattingUtil;

/** From "My policies" the user looks for a missing policy (M POST findpolicy); a search without a date is refused. */
@RunWith(RobolectricTestRunner.class)
public class FindPolicyActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Requests are routed by path only; the method and body are not checked here but read back
        // from the recorded request after the flow.
        if ("/api/findpolicy".equals(request.getPath()))
            return json("[{\"SMESSAGE\":\"Полис XXX0123456789 добавлен в личный кабинет\"}]");
        // The policies list served to My policies; the find entry is awaited only after this
        // answer has been bound.
        if ("/api/policy".equals(request.getPath()))
            return json("[{\"POLICY\":102,\"IDPRODUCT\":1,\"SPRODUCTNAME\":\"ДМС\",\"SPOLICY_NUMBER\":\"DMS-777\"}]");
        // Every other path gets an empty array instead of an error, so side requests of the
        // screens cannot fail the test.
        return json("[]");
    });

    @Before
    public void setUp() {
        // Runs before the test so the screens send their requests as a user logged in with the
        // token at.
        login("at");
    }

    @Test
    public void theServersAnswerIsShownAndASearchWithoutADateIsRefused() {
        Activity policies = Robolectric.buildActivity(PoliciesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PoliciesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
        View list = policies.findViewById(R.id.policiesList);
        idleUntil(() -> texts(list).contains("Найти полис"));
        tap(list, "Найти полис");
        // The policies screen only records the intent it started; replaying that intent into a new
        // controller gives the find screen with the same extras.
        Activity activity = Robolectric.buildActivity(FindPolicyActivity.class, shadowOf(policies).getNextStartedActivity()).setup().get();

        StartApp.choose(activity, R.id.type, "ОСАГО");
        ((EditText) activity.findViewById(R.id.number)).setText("XXX0123456789");
        activity.findViewById(R.id.btnFind).performClick();
        // Flushes the main looper so the refusal dialog posted by the click exists before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogShows("Укажите тип, номер полиса и дату, чтобы найти полис"));
        // Dismissed so the later dialogShows check cannot match this refusal instead of the
        // server's answer.
        ShadowDialog.getLatestDialog().dismiss();

        // the date picker opens on today; the user takes it
        activity.findViewById(R.id.date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("dpd")).getDialog()
                .findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        // Built with the same formatter as the expected field text, so the check follows the app's
        // date format instead of a fixed pattern.
        String today = FormattingUtil.formatPolicyDate(new java.util.Date());
        assertEquals(today, ((EditText) activity.findViewById(R.id.date)).getText().toString());
        activity.findViewById(R.id.btnFind).performClick();
        idleUntil(() -> dialogShows("Полис XXX0123456789 добавлен в личный кабинет"));

        // A count of exactly one shows that the refused first attempt sent nothing; the full path
        // list is the failure message.
        assertEquals(backend.paths().toString(), 1, Collections.frequency(backend.paths(), "/api/findpolicy"));
        JsonObject sent = JsonParser.parseString(backend.request("/api/findpolicy").getBody().readUtf8()).getAsJsonObject();
        // the form's number, type and date go in the SLASTNAME, NYEAR and DBIRTHDATE fields
        assertEquals("XXX0123456789", sent.get("SLASTNAME").getAsString());
        // The chosen type ОСАГО travels as the number 2 in NYEAR.
        assertEquals(2, sent.get("NYEAR").getAsInt());
        assertEquals(today, sent.get("DBIRTHDATE").getAsString());
        assertTrue(dialogShows("Полис XXX0123456789 добавлен в личный кабинет"));
        // While the answer dialog is up the screen stays open; it finishes only once the dialog is
        // cancelled and the looper has run.
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
