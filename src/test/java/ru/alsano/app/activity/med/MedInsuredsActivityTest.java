/*
 * Drives the clinic-network screens under Robolectric against a scripted backend, then checks what
 * the screens show and which requests they send. Each test logs in with token "at" first. It then
 * opens the insureds list through openInsureds, which waits until the list is bound. Later steps
 * click rows and start further activities from Bundler intents. The backend answers by request
 * path, so the insureds, the schedule slot, the clinic cards and the analysis file are fixed, and
 * MedData is a per-mode singleton that the schedule test fills before it opens the schedule
 * screen.
 */
package ru.alsano.app.activity.med;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.TestBackend;
import ru.alsano.app.activity.medswiss.MedLPUsActivity;
import ru.alsano.app.activity.medswiss.MedSwissLpuActivity;
import ru.alsano.app.activity.medswiss.MedSwissScheduleActivity;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.presentation.presenter.medswiss.MedData;

/**
 * A logged-in user opens the clinic-network appointments and sees the insured persons of the server (M GET msinsureds).
 * An insured's analysis result (M GET msdocinsureds, POST msdoclist) is downloaded (M GET msdoc/{link}) and opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MedInsuredsActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Both insured endpoints get the same two rows, which share POLICY 201 and differ in
        // IDMEDPARTNER (11 and 12), so the list test and the analyses test see the same people.
        if ("/api/msinsureds".equals(request.getPath()) || "/api/msdocinsureds".equals(request.getPath()))
            return json("["
                    + "{\"SPOLICY\":\"DMS-555-01\",\"SFIO\":\"Петров Пётр Петрович\",\"IDMEDPARTNER\":11,\"POLICY\":201},"
                    + "{\"SPOLICY\":\"DMS-555-02\",\"SFIO\":\"Петрова Анна Сергеевна\",\"IDMEDPARTNER\":12,\"POLICY\":201}]");
        // one free slot: Dr Sidorov in clinic 31 (M POST msschedule), and that clinic's card (M POST mslpu)
        if ("/api/msschedule".equals(request.getPath()))
            return json("[{\"ID\":501,\"IDLPU\":31,"
                    + "\"SLPU\":\"Клиника на Садовой\",\"DDATE\":\"2030-06-03\",\"DFROM\":\"10:00\",\"DTO\":\"10:30\",\"IDPERSON\":7,\"SPERSON\":\"Сидоров С. С.\"}]");
        // a clinic whose card has no opening hours ("D_TIME" left out)
        if ("/api/mslpu".equals(request.getPath()) && request.getBody().clone().readUtf8().contains("\"ID\":32"))
            return json("[{\"ID\":32,\"SLPU\":\"Клиника на Арбате\",\"SADDRESS\":\"ул. Арбат, 1\"}]");
        // This branch comes after the clinic-32 branch, so every other mslpu body and every mslpus
        // list gets clinic 31 with D_TIME, which is a JSON object escaped inside a string. The
        // branch above clones the body before reading it, because reading an okio Buffer consumes
        // it and would leave the recorded request empty.
        if ("/api/mslpu".equals(request.getPath()) || "/api/mslpus".equals(request.getPath()))
            return json("[{\"ID\":31,\"SLPU\":\"Клиника на Садовой\",\"SADDRESS\":\"ул. Садовая, 5\",\"D_TIME\":\"{\\\"1\\\":\\\"Пн-Пт 8-20\\\"}\"}]");
        // an analysis result of the insured (M POST msdoclist) and its file (M GET msdoc/{link})
        if ("/api/msdoclist".equals(request.getPath()))
            return json("[{\"link\":\"a17\",\"label\":\"Общий анализ крови\",\"DDATE\":\"2030-05-20\"}]");
        // The Content-Type and the attachment filename decide what the download test expects: the
        // view intent's type and the file name at the end of its content address.
        if ("/api/msdoc/a17".equals(request.getPath()))
            return new MockResponse().setHeader("Content-Type", "application/pdf")
                    .setHeader("Content-Disposition", "attachment; filename=\"analysis.pdf\"").setBody("%PDF-1.4 result");
        // Any unscripted path gets a 404 rather than data.
        return new MockResponse().setResponseCode(404);
    });

    @Before
    public void setUp() {
        // Sets the access token that the authorised requests carry; the list test expects it back
        // as "Bearer at".
        login("at");
    }

    /** ProfileActivity (e.g. btnOnlineMedSwiss): Bundler.medInsuredsActivity(mode).start(this); the list shows. */
    private Activity openInsureds(MedModeType mode) {
        // setup() takes the activity through create, start and resume, so the screen's initial
        // load has been issued when it returns.
        Activity activity = Robolectric.buildActivity(MedInsuredsActivity.class,
                Bundler.medInsuredsActivity(mode).intent(RuntimeEnvironment.getApplication())).setup().get();
        // The list loads asynchronously. Waiting for the second insured's name means both rows are
        // bound before callers look up rows by text.
        StartApp.idleUntil(() -> StartApp.texts(activity.findViewById(R.id.insuredstsList)).contains("Петрова Анна Сергеевна"));
        return activity;
    }

    @Test
    public void theScreenListsTheInsuredsOfTheServer() {
        Activity activity = openInsureds(MedModeType.MedSwiss);
        View list = activity.findViewById(R.id.insuredstsList);

        // backend.request returns the recorded request for that path; loading the list must be a
        // GET with the bearer token.
        RecordedRequest insureds = backend.request("/api/msinsureds");
        assertEquals("GET", insureds.getMethod());
        assertEquals("Bearer at", insureds.getHeader("Authorization"));
        List<String> texts = StartApp.texts(list);
        // Each policy number and each full name must appear as a separate text of the list, not
        // only joined in one string.
        assertTrue(texts.toString(), texts.contains("DMS-555-01"));
        assertTrue(texts.toString(), texts.contains("Петров Пётр Петрович"));
        assertTrue(texts.toString(), texts.contains("DMS-555-02"));
        assertTrue(texts.toString(), texts.contains("Петрова Анна Сергеевна"));
    }

    @Test
    public void theScheduleOffersNextOnlyWithASlotAndTheClinicCardSelectOnlyWhenChoosing() {
        Activity insureds = openInsureds(MedModeType.MedSwiss);
        // An insured is selected first; the appointment screens below are then built directly from
        // Bundler intents instead of from the started intent.
        StartApp.row(insureds.findViewById(R.id.insuredstsList), "Петров Пётр Петрович").performClick();
        // the appointment's parameters: a specialist chosen (MedSwissAppointmentParamsFragment)
        MedData data = MedData.getInstance(MedModeType.MedSwiss);
        // The specialist goes straight into the shared MedData with ID 3, the state the params
        // screen would leave.
        data.setSpecialist(new Gson().fromJson("{\"ID\":3,\"SSPECIALIST\":\"Терапевт\"}", MedSpecialist.class));

        // "Клиника": Bundler.medLPUsActivity(MedModeType.MedSwiss); the card of a clinic of the list offers "Выбрать"
        Activity clinics = Robolectric.buildActivity(MedLPUsActivity.class,
                Bundler.medLPUsActivity(MedModeType.MedSwiss).intent(RuntimeEnvironment.getApplication())).setup().get();
        // The clinic row appears only after the mslpus answer, which lists just clinic 31.
        StartApp.idleUntil(() -> StartApp.row(clinics.getWindow().getDecorView(), "Клиника на Садовой") != null);
        StartApp.row(clinics.getWindow().getDecorView(), "Клиника на Садовой").performClick();
        // The card started from the list row must show its select button; card() waits for the
        // clinic name before it returns the button.
        assertTrue(card(shadowOf(clinics).getNextStartedActivity()).isShown());
        // an entry's clinic (MedEntryFragment: Bundler.medSwissLpuActivity(null, null, appointment.getIdLpu())): no "Выбрать"
        assertFalse(card(Bundler.medSwissLpuActivity(null, null, 31).intent(RuntimeEnvironment.getApplication())).isShown());

        // "Записаться": the schedule, without "Далее" until a slot is chosen
        data.initScheduleParams();
        // initScheduleParams above prepares the shared data that this screen reads during setup,
        // so it must run before the build.
        Activity schedule = Robolectric.buildActivity(MedSwissScheduleActivity.class,
                Bundler.medSwissScheduleActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        View list = schedule.findViewById(R.id.scheduleList);
        // The date row exists only once the msschedule answer has arrived, and it is the only date
        // because the script returns one slot. Next must still be hidden here.
        StartApp.idleUntil(() -> StartApp.row(list, "03.06.2030") != null);
        assertFalse(schedule.findViewById(R.id.btnScheduleNext).isShown());
        // The time row is built from the slot's DFROM and DTO. Picking it opens a dialog that
        // lists the slot's doctor, and choosing him completes the selection.
        StartApp.row(list, "03.06.2030").performClick();
        StartApp.idleUntil(() -> StartApp.row(list, "10:00 - 10:30") != null);
        StartApp.row(list, "10:00 - 10:30").performClick();
        StartApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        StartApp.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Сидоров С. С.").performClick();
        // The button may appear after a posted update, so the test waits before it asserts.
        StartApp.idleUntil(() -> schedule.findViewById(R.id.btnScheduleNext).isShown());
        assertTrue(schedule.findViewById(R.id.btnScheduleNext).isShown());
    }

    @Test
    public void aClinicCardWithoutOpeningHoursShowsTheClinic() {
        Activity insureds = openInsureds(MedModeType.MedSwiss);
        StartApp.row(insureds.findViewById(R.id.insuredstsList), "Петров Пётр Петрович").performClick();
        // Clinic 32's request body matches the special branch, so this card gets no D_TIME.
        Activity card = Robolectric.buildActivity(MedSwissLpuActivity.class,
                Bundler.medSwissLpuActivity(null, null, 32).intent(RuntimeEnvironment.getApplication())).setup().get();
        StartApp.idleUntil(() -> StartApp.texts(card.getWindow().getDecorView()).contains("Клиника на Арбате"));

        assertTrue(StartApp.texts(card.getWindow().getDecorView()).contains("ул. Арбат, 1"));
        // Without D_TIME the opening-hours block stays hidden while the name and address still
        // show.
        assertFalse(card.findViewById(R.id.officeSchedule).isShown());
    }

    @Test
    public void aDownloadedAnalysisResultOpens() {
        // In Analyzes mode a click on an insured starts another activity; StartApp.start builds it
        // from the recorded intent.
        Activity insureds = openInsureds(MedModeType.Analyzes);
        StartApp.row(insureds.findViewById(R.id.insuredstsList), "Петров Пётр Петрович").performClick();
        Activity entries = StartApp.start(shadowOf(insureds).getNextStartedActivity());
        // The row label comes from the msdoclist answer, so its appearance means the list has
        // loaded.
        StartApp.idleUntil(() -> StartApp.texts(entries.getWindow().getDecorView()).contains("Общий анализ крови"));

        ArrayList<View> download = new ArrayList<>();
        // findViewsWithText gathers every view with that text; the single scripted result gives
        // one download button at index 0.
        entries.getWindow().getDecorView().findViewsWithText(download, "Скачать", View.FIND_VIEWS_WITH_TEXT);
        download.get(0).performClick();
        // The download ends by starting a chooser, so the test waits for any activity started on
        // the application.
        StartApp.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        // the chooser of an app that shows the file, given the file's content address
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content://ru.alsano.app.provider/external/Download/productionReso/analysis.pdf", view.getData().toString());
    }

    /** The clinic's card that the intent opens, once its clinic shows; its "Выбрать" button. */
    private static View card(Intent intent) {
        // Both callers open clinic 31, so waiting for its name means the card has loaded before
        // the button's visibility is read.
        Activity activity = Robolectric.buildActivity(MedSwissLpuActivity.class, intent).setup().get();
        StartApp.idleUntil(() -> StartApp.texts(activity.getWindow().getDecorView()).contains("Клиника на Садовой"));
        return activity.findViewById(R.id.btnSelect);
    }
}
