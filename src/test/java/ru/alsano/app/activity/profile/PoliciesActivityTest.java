/*
 * Opens PoliciesActivity the way ProfileActivity does, with FLAG_ACTIVITY_NEW_TASK. It checks that
 * both policies returned by GET policy are listed by number and that the request carried the
 * session's bearer token. The two policies have different products, so neither is dropped by
 * product.
 */
package ru.alsano.app.activity.profile;

import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.R;
import ru.alsano.app.TestBackend;

/** A logged-in user opens "My policies" and sees the policies of the server (M GET policy). */
@RunWith(RobolectricTestRunner.class)
public class PoliciesActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        if ("/api/policy".equals(request.getPath()))
            return json("[{\"POLICY\":101,\"IDPRODUCT\":3,\"SPRODUCTNAME\":\"ОСАГО\",\"SPOLICY_NUMBER\":\"XXX0123456789\","
                    + "\"DFROM\":\"01.02.2025\",\"DTO\":\"31.01.2026\",\"SOBJECT\":\"Лада Веста\"},"
                    + "{\"POLICY\":102,\"IDPRODUCT\":1,\"SPRODUCTNAME\":\"ДМС\",\"SPOLICY_NUMBER\":\"DMS-777\","
                    + "\"DFROM\":\"01.03.2025\",\"DTO\":\"28.02.2026\",\"SOBJECT\":\"Иванов И. И.\"}]");
        // Any other path gets an empty array, so side requests from the screen get a valid empty
        // answer.
        return json("[]");
    });

    @Before
    public void setUp() {
        login("at");
    }

    @Test
    public void theScreenListsThePoliciesOfTheServer() {
        // ProfileActivity.onShowMyPolicies: startActivity(new Intent(this, PoliciesActivity.class).addFlags(NEW_TASK))
        Activity activity = Robolectric.buildActivity(PoliciesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PoliciesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
        View list = activity.findViewById(R.id.policiesList);
        // The list fills only after the response arrives. The test waits for the first number,
        // then reads the same view again for both.
        idleUntil(() -> texts(list).contains("XXX0123456789"));

        RecordedRequest policies = backend.request("/api/policy");
        // login("at") set the access token, and the request must carry it as "Bearer at".
        assertEquals("Bearer at", policies.getHeader("Authorization"));
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("XXX0123456789"));
        // The second entry, with IDPRODUCT 1, must show as well as the first, with IDPRODUCT 3.
        assertTrue(texts.toString(), texts.contains("DMS-777"));
    }
}
