/*
 * Opens a DMS policy's visit list and taps the second visit to open its card. It then cancels the
 * visit through a confirmation dialog and a result dialog. The backend answers only the list for
 * policy 201, the card for visit 12 and its cancellation; every other path returns 404. The test
 * waits on the UI between steps because each screen loads its data asynchronously.
 */
package ru.alsano.app.activity.lpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import in.workarounds.bundler.Bundler;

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
import ru.alsano.app.component.list.RecyclerViewWithStub;
import ru.alsano.app.data.dto.ResoPolicy;

/** A DMS policy's visits (M GET dmsvisit/{policy}), a visit's card (M GET dmsvisitcard/{id}) and its cancellation (M GET dmsvisitcancel/{id}). */
@RunWith(RobolectricTestRunner.class)
public class DmsVisitsActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Visit 11 has a DDATE and a past status, visit 12 a DREQUIRED date and a booked status.
        // Only visit 12 has a card and a cancellation.
        if ("/api/dmsvisit/201".equals(request.getPath()))
            return json("[{\"IDVISIT\":11,\"SLPU\":\"Клиника «Здоровье»\",\"SDOCTOR\":\"Сидоров С. С.\",\"SSERVICE\":\"Приём терапевта\",\"DDATE\":\"12.06.2025\",\"SSTATUS\":\"Состоялся\"},"
                    + "{\"IDVISIT\":12,\"SLPU\":\"Поликлиника №3\",\"SDOCTOR\":\"Кузнецова Е. В.\",\"SSERVICE\":\"Приём окулиста\",\"DREQUIRED\":\"20.08.2025\",\"SSTATUS\":\"Записан\"}]");
        // LCANCANCEL true is what the test expects to make the cancel button shown.
        if ("/api/dmsvisitcard/12".equals(request.getPath()))
            return json("[{\"IDVISIT\":12,\"SLPU\":\"Поликлиника №3\",\"SDOCTOR\":\"Кузнецова Е. В.\",\"SSERVICE\":\"Приём окулиста\",\"SRISK\":\"Амбулаторная помощь\","
                    + "\"SREASON\":\"Плановый осмотр\",\"DREQUIRED\":\"20.08.2025\",\"SREQUIREDTIME\":\"10:30\",\"SSTATUS\":\"Записан\",\"LCANCANCEL\":true}]");
        if ("/api/dmsvisitcancel/12".equals(request.getPath()))
            return json("[{}]");
        // Any request outside the three known paths gets 404, not data.
        return new MockResponse().setResponseCode(404);
    });

    @Before
    public void setUp() {
        login("at");
    }

    @Test
    public void aVisitOfTheListShowsItsCardAndIsCancelled() {
        // PolicyActivity.onShowDmsVisits: Bundler.dmsVisitsActivity(policy).start(this)
        ResoPolicy policy = new Gson().fromJson("{\"POLICY\":201,\"IDPRODUCT\":7,\"SPOLICY_NUMBER\":\"DMS-555-01\"}", ResoPolicy.class);
        Activity visits = Robolectric.buildActivity(DmsVisitsActivity.class,
                Bundler.dmsVisitsActivity(policy).intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerViewWithStub list = visits.findViewById(R.id.visitsList);
        // Waits for the second visit's clinic, so both rows are bound before they are read.
        idleUntil(() -> texts(list).contains("Поликлиника №3"));

        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("Клиника «Здоровье»", "Сидоров С. С.", "12.06.2025", "Состоялся", "Записан")));
        // Position 1 is visit 12, the only visit the backend gives a card for.
        list.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(visits).getNextStartedActivity();
        assertEquals(DmsVisitActivity.class.getName(), next.getComponent().getClassName());

        Activity visit = Robolectric.buildActivity(DmsVisitActivity.class, next).setup().get();
        View card = visit.findViewById(R.id.visitFragment);
        // The reason field only comes from the card endpoint, so seeing it means the card has
        // loaded.
        idleUntil(() -> texts(card).contains("Плановый осмотр"));
        texts = texts(card);
        assertTrue(texts.toString(), texts.containsAll(List.of("Записан", "Амбулаторная помощь", "Поликлиника №3", "Приём окулиста",
                "Кузнецова Е. В.", "20.08.2025", "10:30")));

        assertTrue(visit.findViewById(R.id.btnCancelRequest).isShown());
        visit.findViewById(R.id.btnCancelRequest).performClick();
        // Cancelling first asks for confirmation; no request is expected before the positive
        // button.
        MaterialDialog question = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(question.getView()).toString(), texts(question.getView()).contains(visit.getString(R.string.lpu_visit_cancel_confirmation)));
        question.getActionButton(DialogAction.POSITIVE).performClick();
        // The result dialog replaces the question, so waiting for a different latest dialog waits
        // for the cancel request's answer.
        idleUntil(() -> ShadowDialog.getLatestDialog() != question);

        // Checks the path only; the cancel is a GET with nothing to compare in its body.
        assertTrue(backend.paths().toString(), backend.paths().contains("/api/dmsvisitcancel/12"));
        MaterialDialog done = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(done.getView()).toString(), texts(done.getView()).contains(visit.getString(R.string.visit_cancelled)));
        // Confirming the result dialog, then running the main looper, must finish the card screen.
        done.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visit.isFinishing());
    }
}
