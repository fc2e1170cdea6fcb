/*
 * Walks a claim from the claims list through the station list and a station's details back to the
 * claim card. Robolectric starts no activity by itself, so each screen is built from the intent
 * its opener recorded, and each result is handed back by hand with receiveResult. The fake backend
 * and the test share `assigned`: the POST to /api/stoaforclaim sets it, and the next claim reload
 * then reports station 32 with station choice turned off. The second test checks that the station
 * list keeps the chosen station through two recreations and still returns its id and name.
 */
package ru.alsano.app.activity.geo;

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
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import in.workarounds.bundler.Bundler;
import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.TestBackend;
import ru.alsano.app.activity.product.ClaimActivity;
import ru.alsano.app.activity.product.ClaimsActivity;

/**
 * A claim's "Выбрать СТОА" lists the service stations for it (M GET stoaforclaim); the one chosen is assigned to the claim,
 * and then opens to be viewed only.
 */
@RunWith(RobolectricTestRunner.class)
public class StoasActivityTest {

    /**
     * Read and written only inside the backend's handler, which serves requests off the test's
     * main thread. It starts false, so the claim first offers "Выбрать СТОА", and only the
     * assignment request sets it.
     */
    private volatile boolean assigned;

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Matches exact paths; any other request gets an empty array rather than an error.
        switch (request.getPath()) {
            case "/api/claim": return json("[{\"IDCLAIM\":701,\"IDPRODUCT\":3,\"SONPOLICY\":\"1\",\"SRISK\":\"ДТП\",\"SACT_NUMBER\":\"A-17\"}]");
            // Before assignment, LCANSELECTSTOA is true, which is what the card's "Выбрать СТОА"
            // waits on. After it, the same claim carries IDSTOA 32 and its name with
            // LCANSELECTSTOA false.
            case "/api/claim/701/3/1": return json("[{\"IDCLAIM\":701,\"IDPRODUCT\":3,\"SONPOLICY\":\"1\",\"SRISK\":\"ДТП\",\"SACT_NUMBER\":\"A-17\","
                    + (assigned ? "\"LCANSELECTSTOA\":false,\"IDSTOA\":32,\"SSTOA\":\"Автосервис Север\"}]" : "\"LCANSELECTSTOA\":true}]"));
            case "/api/stoaforclaim/701": return json("[{\"ID\":31,\"SNAME\":\"Автосервис Юг\",\"SADDRESS\":\"Москва, Варшавское ш., 1\"},"
                    + "{\"ID\":32,\"SNAME\":\"Автосервис Север\",\"SADDRESS\":\"Москва, Дмитровское ш., 2\"}]");
            case "/api/stoa/32": return json("[{\"ID\":32,\"SNAME\":\"Автосервис Север\",\"SADDRESS\":\"Москва, Дмитровское ш., 2\"}]");
            // The assignment request itself; flipping the flag here is what changes the claim's
            // next answer.
            case "/api/stoaforclaim":
                assigned = true;
                return json("[{}]");
            default: return json("[]");
        }
    });

    @Before
    public void setUp() {
        login("at");
    }

    @Test
    public void theStationChosenIsAssignedToTheClaim() {
        // The next started intent is read off each activity's shadow and built by hand, because
        // Robolectric never launches it.
        Activity claims = Robolectric.buildActivity(ClaimsActivity.class, Bundler.claimsActivity(null).intent(RuntimeEnvironment.getApplication())).setup().get();
        idleUntil(() -> texts(claims.getWindow().getDecorView()).contains("ДТП"));
        tap(claims.getWindow().getDecorView(), "ДТП");
        Activity claim = Robolectric.buildActivity(ClaimActivity.class, shadowOf(claims).getNextStartedActivity()).setup().get();
        View card = claim.getWindow().getDecorView();
        idleUntil(() -> texts(card).contains("Выбрать СТОА"));

        // the stations for the claim; the user opens one and chooses it
        tap(card, "Выбрать СТОА");
        // Kept so the same request intent can later be passed to receiveResult on the claim.
        ShadowActivity.IntentForResult toStations = shadowOf(claim).getNextStartedActivityForResult();
        Activity stations = Robolectric.buildActivity(StoasActivity.class, toStations.intent).setup().get();
        while (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) ShadowDialog.getLatestDialog().dismiss();
        View list = stations.findViewById(R.id.pager);
        idleUntil(() -> texts(list).contains("Автосервис Север"));
        // Both stations returned by /api/stoaforclaim/701 must be listed, not only the one chosen.
        assertTrue(texts(list).toString(), texts(list).contains("Автосервис Юг"));
        tap(list, "Автосервис Север");
        ShadowActivity.IntentForResult toDetails = shadowOf(stations).getNextStartedActivityForResult();
        Activity details = Robolectric.buildActivity(StoaDetailsActivity.class, toDetails.intent).setup().get();
        // The select button is waited for because it only shows once the details have loaded.
        idleUntil(() -> details.findViewById(R.id.btnSelectStoa).isShown());
        details.findViewById(R.id.btnSelectStoa).performClick();

        // each screen hands its result back to the one that opened it
        shadowOf(stations).receiveResult(toDetails.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertTrue(stations.isFinishing());
        shadowOf(claim).receiveResult(toStations.intent, shadowOf(stations).getResultCode(), shadowOf(stations).getResultIntent());
        // Waits for both the POST and the reloaded card. The station name only appears after
        // `assigned` flips and the claim is fetched again.
        idleUntil(() -> backend.request("/api/stoaforclaim") != null && texts(card).contains("Автосервис Север"));

        // The body pairs claim 701 with the chosen station 32.
        assertEquals("{\"IDCLAIM\":701,\"IDSTOA\":32}", backend.request("/api/stoaforclaim").getBody().readUtf8());
        assertTrue(texts(card).toString(), texts(card).contains("Автосервис Север"));

        // the claim's station now opens to be viewed only: no "Выбрать СТОА" there
        tap(card, "Автосервис Север");
        Activity viewed = StartApp.start(shadowOf(claim).getNextStartedActivity());
        idleUntil(() -> texts(viewed.getWindow().getDecorView()).contains("Москва, Дмитровское ш., 2"));
        // With LCANSELECTSTOA false the station opens for viewing, so no select button may appear.
        assertFalse(texts(viewed.getWindow().getDecorView()).toString(), texts(viewed.getWindow().getDecorView()).contains("Выбрать СТОА"));
    }

    @Test
    public void aStationIsChosenAndHandedBackAcrossRecreations() {
        // Opened directly for claim 701, the path the backend answers with two stations.
        ActivityController<StoasActivity> controller = Robolectric.buildActivity(StoasActivity.class,
                Bundler.stoasActivity(701).intent(RuntimeEnvironment.getApplication())).setup();
        // the device turns on the list, and again while the station's details are open
        controller.recreate();
        // Looked up after the recreate so it is the new instance's view, not the destroyed one's.
        View list = controller.get().findViewById(R.id.pager);
        idleUntil(() -> texts(list).contains("Автосервис Север"));
        tap(list, "Автосервис Север");
        ShadowActivity.IntentForResult toDetails = shadowOf(controller.get()).getNextStartedActivityForResult();
        // The second recreate happens while the details are open. The station tapped before it
        // must survive in the new instance's state.
        controller.recreate();
        // Result data is null, so the id and name checked below can only come from what the
        // activity kept itself.
        shadowOf(controller.get()).receiveResult(toDetails.intent, Activity.RESULT_OK, null);

        assertTrue(controller.get().isFinishing());
        // The default 0 makes a missing extra fail instead of passing.
        assertEquals(32L, shadowOf(controller.get()).getResultIntent().getLongExtra(StoasActivity.RESULT_EXTRA_LONG_STOA_ID, 0));
        assertEquals("Автосервис Север", shadowOf(controller.get()).getResultIntent().getStringExtra(StoasActivity.RESULT_EXTRA_STR_STOA_NAME));
    }
}
