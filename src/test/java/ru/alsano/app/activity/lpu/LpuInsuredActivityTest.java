/*
 * Covers the three DMS screens reached from the insured selector: booking a doctor, choosing a
 * clinic for a risk, and requesting a tourist policy. One backend handler answers every path.
 * `datesFail` makes the date list return 500, so the error path can be tested and then recovered
 * within one test. openFirstInsured opens the selector for a kind, waits for the insured row that
 * belongs to that kind's list and starts the screen the tap opens. The flows after it each wait on
 * rendered text or on the backend's record of sent requests.
 */
package ru.alsano.app.activity.lpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.StartApp.choose;
import static ru.alsano.app.StartApp.dialogShows;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.row;
import static ru.alsano.app.StartApp.tap;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;
import static ru.alsano.app.TestBackend.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.workarounds.bundler.Bundler;
import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.TestBackend;
import ru.alsano.app.activity.med.LpuType;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.fragment.lpu.LpuInsuredSelectorFragment.Insured;

/**
 * The profile's DMS screens open with their insured (M GET dmsinsuredlist, dmschoiceinsured, dmsvzrinsured);
 * the first goes on to the clinics of the risk (M GET dmslpu) and books a doctor (M POST postdmssignupnew); the second chooses a clinic
 * for a risk (M GET dmschoicerisk, dmschoicelpu, POST dmschoice/{risk}/{exec}/{mp}); the third requests a tourist policy
 * (M GET dmsvzrcondition, POST dmsvzrpolicy).
 */
@RunWith(RobolectricTestRunner.class)
public class LpuInsuredActivityTest {

    /** Whether the booking's date list fails. */
    private boolean datesFail;

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        String path = request.getPath();
        // Checked before the normal date answer, so the flag overrides it while set.
        if (datesFail && path.equals("/api/dmssignupdate"))
            return json("{}").setResponseCode(500);
        // All three insured lists return the same two people, but the first name carries the path
        // without "/api/". For example "/api/dmsinsuredlist".substring(5) gives "dmsinsuredlist",
        // so a row can only match the list its kind requested.
        if (path.equals("/api/dmsinsuredlist") || path.equals("/api/dmschoiceinsured") || path.equals("/api/dmsvzrinsured"))
            return json("[{\"SFIO\":\"Петров Пётр (" + path.substring(5) + ")\",\"IDMEDPARTNER\":11,\"IDPOLICYDMS\":201},"
                    + "{\"SFIO\":\"Петрова Анна\",\"IDMEDPARTNER\":12,\"IDPOLICYDMS\":201}]");
        // One clinic, executor 77, for policy 201 and risk 5; the clinic list test expects its row
        // to offer "Записаться онлайн".
        if (path.equals("/api/dmslpu/201/5"))
            return json("[{\"IDMED_EXECUTOR\":77,\"SLPU_NAME\":\"Клиника на Садовой\",\"LFIRSTSCREEN\":true,\"LSIGNUPBOTTOM\":true,\"IDBOTTOMTYPE\":1}]");
        // Policy 201's single risk is named "Поликлиника", the text the booking tests wait on to
        // know the screen has loaded.
        if (path.equals("/api/policy/201/1"))
            return json("[{\"ID\":201,\"CRISKS\":[{\"IDRISK\":5,\"SRISK\":\"Поликлиника\"}]}]");
        // One date period and one time period. The choose calls select them by text: the period
        // name, a newline, then the from and to values joined by " - ", as in "Утро\n9 - 12".
        if (path.equals("/api/dmssignupdate"))
            return json("[{\"SPERIODNAME\":\"Завтра\",\"DREQUIRED\":\"04.06.2030\",\"DREQUIREDTO\":\"04.06.2030\"}]");
        if (path.equals("/api/dmssignuptime"))
            return json("[{\"STIMENAME\":\"Утро\",\"NREQUREDTIME\":\"9\",\"NREQUREDTIMETO\":\"12\"}]");
        if (path.equals("/api/postdmssignupnew"))
            return json("[{\"IDVISIT\":900}]");
        // Risks are asked for medical partner 11, the first insured. The clinic list is asked for
        // risk 8 and partner 11, and the choice path holds risk, executor and partner in that
        // order.
        if (path.equals("/api/dmschoicerisk/11"))
            return json("[{\"IDRISK\":8,\"SRISK\":\"Стоматология\"},{\"IDRISK\":9,\"SRISK\":\"Поликлиника\"}]");
        if (path.equals("/api/dmschoicelpu/8/11"))
            return json("[{\"IDMED_EXECUTOR\":76,\"SNAME\":\"Клиника на Арбате\"},{\"IDMED_EXECUTOR\":77,\"SNAME\":\"Клиника на Садовой\"}]");
        if (path.equals("/api/dmschoice/8/77/11"))
            return json("[{\"SMESSAGE\":\"Стоматология: выбрана Клиника на Садовой\"}]");
        if (path.equals("/api/dmsvzrcondition/201"))
            return json("[{\"SEXPLANATION\":\"Полис на время поездки\"}]");
        if (path.equals("/api/dmsvzrpolicy"))
            return json("[{\"STATUS\":\"OK\",\"SMESSAGE\":\"Заявка на полис принята\"}]");
        return json("[]");
    });

    @Before
    public void setUp() {
        login("at");
        // The profile's name and phone are the contact the booking test expects to be prefilled
        // and sent.
        profile("{\"ID\":42,\"SFIO\":\"Иванов Иван Иванович\",\"SPHONE\":\"79001234567\"}");
    }

    @Test
    public void eachInsuredScreenOpensWithItsInsureds() {
        // ProfileActivity: "Онлайн-врач", "Опции ДМС", "Полис путешественника"
        Insured[] kinds = {Insured.InsuredOnlineDoctor, Insured.InsuredOptionsDms, Insured.InsuredVzr};
        String[] lists = {"dmsinsuredlist", "dmschoiceinsured", "dmsvzrinsured"};
        Class<?>[] next = {LpuSpecialistActivity.class, DmsChoiceRiskActivity.class, DmsRequestForTouristPolicyActivity.class};
        // Each kind must lead, through its first insured, to the activity at the same index of
        // `next`.
        for (int i = 0; i < kinds.length; i++)
            assertEquals(next[i], openFirstInsured(kinds[i], lists[i]).getClass());
    }

    @Test
    public void theClinicsListOpensAClinicsBookingAndTheAppointmentSendsTheContactsNameAndPhone() {
        // LpuSpecialistActivity: Bundler.lpusActivity(specialist.getIdPolicy(), specialist.getIdRisk(), specialist, LpuNotGuaranteeLetter)
        MedSpecialist specialist = new Gson().fromJson("{\"ID\":3,\"SSPECIALIST\":\"Терапевт\",\"IDPOLICY\":201,\"IDRISK\":5}", MedSpecialist.class);
        Activity clinics = Robolectric.buildActivity(LpusActivity.class, Bundler.lpusActivity(201, 5, specialist, LpuType.LpuNotGuaranteeLetter)
                .intent(RuntimeEnvironment.getApplication())).setup().get();
        idleUntil(() -> row(clinics.getWindow().getDecorView(), "Клиника на Садовой") != null);
        // the row's "Записаться онлайн" opens the clinic's booking at once
        row(clinics.getWindow().getDecorView(), "Записаться онлайн").performClick();
        Intent booking = shadowOf(clinics).getNextStartedActivity();
        assertEquals(LpuOnlineAppointmentActivity.class.getName(), booking.getComponent().getClassName());
        // The default 0 makes a missing clinic id fail.
        assertEquals(77L, LpuOnlineAppointmentActivityBundler.parse(booking).lpuId(0));
        // Tapping the row itself opens the clinic's details instead; their booking button opens
        // the booking screen used below.
        row(clinics.getWindow().getDecorView(), "Клиника на Садовой").performClick();
        Activity details = StartApp.start(shadowOf(clinics).getNextStartedActivity());
        details.findViewById(R.id.btnOnlineAppointment).performClick();

        Activity activity = StartApp.start(shadowOf(details).getNextStartedActivity());
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Поликлиника"));
        // The contact is filled from the profile set in setUp.
        assertEquals("Иванов Иван Иванович", ((TextView) activity.findViewById(R.id.contactPersonValue)).getText().toString());
        ((EditText) activity.findViewById(R.id.reasonValue)).setText("Болит голова");
        choose(activity, R.id.btnDateSelector, "Завтра\n04.06.2030 - 04.06.2030");
        choose(activity, R.id.btnTimeSelector, "Утро\n9 - 12");
        activity.findViewById(R.id.btnConfirm).performClick();
        // Waits until the booking POST has been recorded before its body is checked.
        idleUntil(() -> backend.sent().toString().contains("postdmssignupnew"));

        assertTrue(backend.sent().toString(), backend.sent().toString().contains("\"SNAME\":\"Иванов Иван Иванович\""));
        assertTrue(backend.sent().toString(), backend.sent().toString().contains("\"SPHONE\":\"79001234567\""));
    }

    /** The booking's date list fails: its error shows, and the dates asked again come. */
    @Test
    public void aFailedDateListShowsItsErrorAndIsAskedAgain() {
        // Set before the screen starts, so the first date request already fails.
        datesFail = true;
        Lpu lpu = new Gson().fromJson("{\"IDMED_EXECUTOR\":77,\"SLPU_NAME\":\"Клиника на Садовой\"}", Lpu.class);
        MedSpecialist specialist = new Gson().fromJson("{\"ID\":3,\"SSPECIALIST\":\"Терапевт\",\"IDPOLICY\":201,\"IDRISK\":5}", MedSpecialist.class);
        Activity activity = StartApp.start(Bundler.lpuOnlineAppointmentActivity(lpu, 77, 201, 5, specialist).intent(RuntimeEnvironment.getApplication()));
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Поликлиника"));
        activity.findViewById(R.id.btnDateSelector).performClick();
        idleUntil(() -> dialogShows("Ошибка в приложении"));
        assertTrue(dialogShows("Ошибка в приложении"));

        // Cleared before retrying, so the next date request gets data. choose then succeeds only
        // if the screen really asks again.
        datesFail = false;
        ShadowDialog.getLatestDialog().dismiss();
        choose(activity, R.id.btnDateSelector, "Завтра\n04.06.2030 - 04.06.2030");
    }

    @Test
    public void aClinicChosenForARiskIsSaved() {
        // The first insured, partner 11, leads to the risk list.
        Activity risks = openFirstInsured(Insured.InsuredOptionsDms, "dmschoiceinsured");
        idleUntil(() -> row(risks.getWindow().getDecorView(), "Стоматология") != null);
        tap(risks.getWindow().getDecorView(), "Стоматология");
        Activity clinics = StartApp.start(shadowOf(risks).getNextStartedActivity());
        idleUntil(() -> row(clinics.getWindow().getDecorView(), "Клиника на Садовой") != null);
        tap(clinics.getWindow().getDecorView(), "Клиника на Садовой");
        idleUntil(() -> dialogShows("Стоматология: выбрана Клиника на Садовой"));

        // Choosing the clinic posts an empty object to the path for risk 8, executor 77 and
        // partner 11.
        assertTrue(backend.sent().toString(), backend.sent().contains("POST /api/dmschoice/8/77/11 {}"));
        assertTrue(dialogShows("Стоматология: выбрана Клиника на Садовой"));
    }

    @Test
    public void aTouristPolicyRequestIsSentAndItsAnswerShown() {
        Activity form = openFirstInsured(Insured.InsuredVzr, "dmsvzrinsured");
        idleUntil(() -> texts(form.getWindow().getDecorView()).contains("Полис на время поездки"));
        // the surname, checked first, is the form's first field (under the conditions)
        assertEquals(1, ((ViewGroup) form.findViewById(R.id.info).getParent()).indexOfChild(form.findViewById(R.id.secondName)));
        ((EditText) form.findViewById(R.id.secondName)).setText("PETROV");
        ((EditText) form.findViewById(R.id.firstName)).setText("PETR");
        ((EditText) form.findViewById(R.id.passportSer)).setText("75");
        ((EditText) form.findViewById(R.id.passportNum)).setText("1234567");
        choose(form, R.id.btnCurrencySelector, "EUR");
        form.findViewById(R.id.btnConfirm).performClick();
        idleUntil(() -> dialogShows("Заявка на полис принята"));

        // IDPOLICYDMS is sent as the string "201", although the insured list gives it as a number.
        assertEquals("{\"IDPOLICYDMS\":\"201\",\"SSECONDNAMELAT\":\"PETROV\",\"SNAMELAT\":\"PETR\",\"SPASSERIA\":\"75\","
                + "\"SPASNUMBER\":\"1234567\",\"SCURRENCY\":\"EUR\"}", backend.request("/api/dmsvzrpolicy").getBody().readUtf8());
        assertTrue(dialogShows("Заявка на полис принята"));
    }

    /** Opens the insured screen as ProfileActivity's button does, taps the first insured and starts the screen it opens. */
    private static Activity openFirstInsured(Insured kind, String list) {
        Activity activity = Robolectric.buildActivity(LpuInsuredActivity.class,
                Bundler.lpuInsuredActivity(kind).intent(RuntimeEnvironment.getApplication())).setup().get();
        // The label is the one the backend builds for this list's path. If the kind requests a
        // different list, the row never appears and idleUntil keeps waiting.
        String insured = "Петров Пётр (" + list + ")";
        idleUntil(() -> row(activity.getWindow().getDecorView(), insured) != null);
        tap(activity.getWindow().getDecorView(), insured);
        // Builds and starts the activity the insured tap recorded on the selector.
        return StartApp.start(shadowOf(activity).getNextStartedActivity());
    }
}
