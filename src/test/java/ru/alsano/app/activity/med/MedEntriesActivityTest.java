/*
 * Robolectric tests of the medical-entries screens for a logged-in user with a profile. The
 * TestBackend rule answers each endpoint with canned JSON; the insured records carry partner ids
 * 77 (home doctor), 78 (audio control) and 79 (guarantee letters), which the later paths repeat.
 * Any other path gets 404. Robolectric only records started activities, so each test builds the
 * next screen from the intent the previous one started. openEntries does this for the insured list
 * and the entries list. row() and dialog() find list rows and shown dialogs by text, and sent
 * bodies are parsed with Gson.
 */
package ru.alsano.app.activity.med;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;
import static ru.alsano.app.TestBackend.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.R;
import ru.alsano.app.TestBackend;
import ru.alsano.app.component.list.RecyclerViewWithStub;
import ru.alsano.app.core.App;

/**
 * The lists of medical entries of a logged-in user, reached from the profile through the insured person:
 * home-doctor calls (M GET pnd/policy, GET pnd/calls/{mp}/{fromdate}, POST pnd/newcall/{mp}, POST pnd/cancelcall/{idcall}),
 * audio-control bookings (M GET ac/insureds, GET ac/calls/{mp}/{fromdate}, P GET subject, M POST ac/newcall/{mp}),
 * guarantee letters (M GET gletter/insureds, GET gletter/letters/{mp}/{date}, POST gletter/cancelletter/{id},
 * GET gletter/files/{id}, POST gletter/file/{id}/{idvisit}) and DMS bonus points (M GET dmsbonus).
 */
@RunWith(RobolectricTestRunner.class)
public class MedEntriesActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // IDMEDPARTNER 77 from this reply is what the calls, newcall paths end in.
        if ("/api/pnd/policy".equals(request.getPath()))
            return json("[{\"SPOLICY\":\"DMS-555-01\",\"SFIO\":\"Петров Пётр Петрович\",\"IDMEDPARTNER\":77,\"POLICY\":201,"
                    + "\"SADDRESS\":\"г. Москва, ул. Ленина, д. 1, кв. 5\",\"SMSG\":\"Врач придёт с 9 до 18\"}]");
        // Prefix match because the path ends with a from-date the screen computes.
        if (request.getPath().startsWith("/api/pnd/calls/77/"))
            return json("[{\"ID\":31,\"SSTATUS\":\"Врач назначен\",\"SFULLNAME\":\"Сидоров С. С.\",\"SDATE\":\"20.08.2025\","
                    + "\"SREASON\":\"Кашель\",\"SADDRESS\":\"г. Москва, ул. Ленина, д. 1, кв. 5\",\"LCANCLOSE\":true},"
                    + "{\"ID\":32,\"SSTATUS\":\"Врач приходил\",\"SFULLNAME\":\"Сидоров С. С.\",\"SDATE\":\"12.08.2025\",\"LCANCLOSE\":false}]");
        if ("/api/pnd/newcall/77".equals(request.getPath()))
            return json("[{\"MESSAGE\":\"Вызов врача принят\"}]");
        // Only call 31 can be cancelled; its LCANCLOSE is true in the calls reply.
        if ("/api/pnd/cancelcall/31".equals(request.getPath()))
            return json("[{\"MESSAGE\":\"Вызов отменён\"}]");
        if ("/api/ac/insureds".equals(request.getPath()))
            return json("[{\"SPOLICY\":\"DMS-555-01\",\"SFIO\":\"Петров Пётр Петрович\",\"IDMEDPARTNER\":78,\"POLICY\":201}]");
        // Prefix match for the same computed from-date.
        if (request.getPath().startsWith("/api/ac/calls/78/"))
            return json("[{\"ID\":41,\"SSTATUS\":\"Созвон состоялся\",\"SFULLNAME\":\"Сурдолог Ильина А. А.\"}]");
        // The audio-control region picker lists these subjects; the test picks the one with ID
        // "50".
        if ("/api/subject".equals(request.getPath()))
            return json("[{\"ID\":\"77\",\"SNAME\":\"Москва\",\"NORDER\":1},{\"ID\":\"50\",\"SNAME\":\"Московская область\",\"NORDER\":2}]");
        if ("/api/ac/newcall/78".equals(request.getPath()))
            return json("[{\"MESSAGE\":\"Запись на аудиоконтроль принята\"}]");
        // Two bonuses with different holder names; the test checks the second holder's name only
        // after its row is tapped.
        if ("/api/dmsbonus".equals(request.getPath()))
            return json("[{\"ID\":71,\"SBONUS\":\"Бесплатная чистка зубов раз в полгода\",\"SINSNAME\":\"Петров Пётр Петрович\"},"
                    + "{\"ID\":72,\"SBONUS\":\"Скидка 10% на оптику\",\"SINSNAME\":\"Петрова Анна Сергеевна\"}]");
        if ("/api/gletter/insureds".equals(request.getPath()))
            return json("[{\"SPOLICY\":\"DMS-555-01\",\"SFIO\":\"Петров Пётр Петрович\",\"IDMEDPARTNER\":79,\"POLICY\":201,\"LREQUESTGLSERV\":true}]");
        // The second letter's IDDOCPHOTO 61 is the id in the files path, and 52 is the second id
        // in the upload path gletter/file/61/52.
        if (request.getPath().startsWith("/api/gletter/letters/79/"))
            return json("[{\"ID\":51,\"SHEADER\":\"Письмо запрошено\",\"SSPECIALIST\":\"МРТ коленного сустава\",\"SLPU\":\"Клиника «Здоровье»\",\"NSTATUS\":1},"
                    + "{\"ID\":52,\"SHEADER\":\"Нужны документы\",\"SSPECIALIST\":\"Физиотерапия\",\"IDDOCPHOTO\":61,\"NUMPHOTO\":3,\"LSHOWATTACH\":true}]");
        // The cancel reply carries no message, so the success text the test waits for is the app's
        // own.
        if ("/api/gletter/cancelletter/51".equals(request.getPath()))
            return json("[{}]");
        if ("/api/gletter/files/61".equals(request.getPath()))
            return json("[{\"ID\":1,\"SNAME\":\"направление.pdf\"}]");
        if ("/api/gletter/file/61/52".equals(request.getPath()))
            return json("[{\"ID\":2,\"SNAME\":\"выписка.pdf\"}]");
        // Any unmatched path gets 404, so an unexpected call returns no data.
        return new MockResponse().setResponseCode(404);
    });

    @Before
    public void setUp() {
        // Token "at" is what the bonus test later expects as "Bearer at".
        login("at");
        profile("{\"ID\":42,\"SFIO\":\"Петров Пётр Петрович\",\"SPHONE\":\"79001234567\"}");
    }

    /** The row of the list that shows the text, once it shows. */
    private static View row(RecyclerView list, String text) {
        // Waits until some child shows the text; the first child whose texts contain it is
        // returned, and the error lists every text when none does.
        idleUntil(() -> texts(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text + " not in " + texts(list));
    }

    private static RecyclerView list(Activity activity, int id) {
        // The id points at a RecyclerViewWithStub wrapper; the rows live in its inner
        // RecyclerView.
        return ((RecyclerViewWithStub) activity.findViewById(id)).getRecyclerView();
    }

    /** ProfileActivity: the insured persons of the mode; choosing one opens the entries, as MedInsuredsFragment does. */
    private static Activity openEntries(MedModeType mode, String shownEntry) {
        // Bundler builds the insured-list intent for the given mode.
        Activity insureds = Robolectric.buildActivity(MedInsuredsActivity.class,
                Bundler.medInsuredsActivity(mode).intent(RuntimeEnvironment.getApplication())).setup().get();
        row(list(insureds, R.id.insuredstsList), "Петров Пётр Петрович").performClick();
        // The click only records the intent, so the entries screen is built from it by hand.
        Intent next = shadowOf(insureds).getNextStartedActivity();
        assertEquals(MedEntriesActivity.class.getName(), next.getComponent().getClassName());
        Activity entries = Robolectric.buildActivity(MedEntriesActivity.class, next).setup().get();
        // Returns only once the expected entry shows, so callers act on a loaded list.
        row(list(entries, R.id.entryList), shownEntry);
        return entries;
    }

    /** The shown dialog with the text (the lists that other screens left open reload on this one's events and may show their own). */
    private static MaterialDialog dialog(String text) {
        // Searches every shown dialog, not just the latest; returns null when none matches, so
        // callers that click on the result need it to be found.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) return (MaterialDialog) dialog;
        return null;
    }

    @Test
    public void aNewHomeDoctorCallIsSentOnlyWithAReason() {
        // Home-doctor mode uses partner 77, and its list is ready once the assigned call shows.
        Activity calls = openEntries(MedModeType.HomeDoctor, "Врач назначен");
        assertTrue(calls.findViewById(R.id.btnAddEntry).isShown());
        calls.findViewById(R.id.btnAddEntry).performClick();
        Intent next = shadowOf(calls).getNextStartedActivity();
        assertEquals(HomeDoctorCallParamsActivity.class.getName(), next.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(HomeDoctorCallParamsActivity.class, next).setup().get();
        // Idling lets the form bind the insured's policy data.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = texts(form.findViewById(R.id.content));
        // Name, message and address come prefilled from the pnd/policy reply.
        assertTrue(texts.toString(), texts.containsAll(List.of("Петров Пётр Петрович", "Врач придёт с 9 до 18", "г. Москва, ул. Ленина, д. 1, кв. 5")));

        ((EditText) form.findViewById(R.id.temperatureValue)).setText("38.2");
        form.findViewById(R.id.btnRequest).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a reason the field shows an error and no newcall request is recorded.
        assertEquals("Заполните повод к вызову", ((MaterialEditText) form.findViewById(R.id.reasonValue)).getError().toString());
        assertNull(backend.request("/api/pnd/newcall/77"));

        ((EditText) form.findViewById(R.id.reasonValue)).setText("Температура, кашель");
        form.findViewById(R.id.btnRequest).performClick();
        // Both the request and the dialog carrying the server's MESSAGE must appear.
        idleUntil(() -> backend.request("/api/pnd/newcall/77") != null && dialog("Вызов врача принят") != null);

        // The sent body is JSON; each field is checked by key.
        JsonObject sent = new Gson().fromJson(backend.request("/api/pnd/newcall/77").getBody().readUtf8(), JsonObject.class);
        assertEquals(sent.toString(), "Температура, кашель", sent.get("SREASON").getAsString());
        assertEquals(sent.toString(), "38.2", sent.get("STEMP").getAsString());
        // The address and contact name are sent from the policy data, not typed.
        assertEquals(sent.toString(), "г. Москва, ул. Ленина, д. 1, кв. 5", sent.get("SADDRESS").getAsString());
        assertEquals(sent.toString(), "Петров Пётр Петрович", sent.get("SCONTACTFIO").getAsString());
        // Confirming the success dialog finishes the form.
        dialog("Вызов врача принят").getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void aHomeDoctorCallIsCancelledFromItsCard() {
        Activity calls = openEntries(MedModeType.HomeDoctor, "Врач назначен");
        // a call that can't be cancelled any more: its card offers no cancel
        row(list(calls, R.id.entryList), "Врач приходил").performClick();
        Activity done = Robolectric.buildActivity(MedEntryActivity.class, shadowOf(calls).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // For that call the cancel button is hidden.
        assertFalse(done.findViewById(R.id.btnCancelRequest).isShown());

        row(list(calls, R.id.entryList), "Врач назначен").performClick();
        Intent next = shadowOf(calls).getNextStartedActivity();
        assertEquals(MedEntryActivity.class.getName(), next.getComponent().getClassName());
        Activity call = Robolectric.buildActivity(MedEntryActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = texts(call.findViewById(R.id.content));
        // The card shows status, doctor, date and reason of call 31.
        assertTrue(texts.toString(), texts.containsAll(List.of("Врач назначен", "Сидоров С. С.", "20.08.2025", "Кашель")));

        assertTrue(call.findViewById(R.id.btnCancelRequest).isShown());
        call.findViewById(R.id.btnCancelRequest).performClick();
        // The confirm dialog must be accepted before anything is sent.
        dialog("Вы действительно хотите отменить вызов врача?").getActionButton(DialogAction.POSITIVE).performClick();
        // The cancel goes to a path carrying call id 31.
        idleUntil(() -> backend.request("/api/pnd/cancelcall/31") != null && dialog("Вызов отменён") != null);

        assertEquals("POST", backend.request("/api/pnd/cancelcall/31").getMethod());
        dialog("Вызов отменён").getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the result dialog finishes the card.
        assertTrue(call.isFinishing());
    }

    @Test
    public void anAudioControlBookingWithoutARegionAsksForTheRegionFirst() {
        // Audio-control mode uses partner 78.
        Activity calls = openEntries(MedModeType.AudioControl, "Созвон состоялся");
        calls.findViewById(R.id.btnAddEntry).performClick();
        Intent next = shadowOf(calls).getNextStartedActivity();
        assertEquals(AudioControlParamsActivity.class.getName(), next.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(AudioControlParamsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(form.findViewById(R.id.content)).contains("Петров Пётр Петрович"));

        // no region chosen yet (the side menu's region is empty): "Записаться" opens the region picker instead of booking
        ((EditText) form.findViewById(R.id.reasonValue)).setText("Проверка слуховых аппаратов");
        form.findViewById(R.id.btnRequest).performClick();
        // The first tap opens the picker filled from the subject list.
        idleUntil(() -> dialog("Московская область") != null);
        // No booking is sent before a region is set.
        assertNull(backend.request("/api/ac/newcall/78"));
        // The picker's rows are in the custom view's list, wm_dialog_list.
        row(dialog("Московская область").getCustomView().findViewById(R.id.wm_dialog_list), "Московская область").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Московская область", ((TextView) form.findViewById(R.id.region)).getText().toString());
        // Picking in the form also stores the region in the settings' geo filter: ID "50".
        assertEquals("50", App.getSettings().getGeoFilter().getRegion().getCode());

        // The second tap books now that a region is set.
        form.findViewById(R.id.btnRequest).performClick();
        idleUntil(() -> backend.request("/api/ac/newcall/78") != null && dialog("Запись на аудиоконтроль принята") != null);
        JsonObject sent = new Gson().fromJson(backend.request("/api/ac/newcall/78").getBody().readUtf8(), JsonObject.class);
        assertEquals(sent.toString(), "Проверка слуховых аппаратов", sent.get("SREASON").getAsString());
        // SREGIONCODE is the chosen subject's ID.
        assertEquals(sent.toString(), "50", sent.get("SREGIONCODE").getAsString());
        assertEquals(sent.toString(), "Петров Пётр Петрович", sent.get("SCONTACTFIO").getAsString());
    }

    @Test
    public void theDmsBonusPointsAreListedAndOpenInPlace() {
        // ProfileActivity: Bundler.medEntriesActivity(MedModeType.BonusDMS, new HashMap<>()).start(this)
        Activity bonuses = Robolectric.buildActivity(MedEntriesActivity.class,
                Bundler.medEntriesActivity(MedModeType.BonusDMS, new HashMap<>()).intent(RuntimeEnvironment.getApplication())).setup().get();
        idleUntil(() -> texts(bonuses.findViewById(R.id.entryList)).contains("Скидка 10% на оптику"));

        // The bonus list is requested with the stored token.
        assertEquals("Bearer at", backend.request("/api/dmsbonus").getHeader("Authorization"));
        List<String> texts = texts(bonuses.findViewById(R.id.entryList));
        assertTrue(texts.toString(), texts.contains("Бесплатная чистка зубов раз в полгода"));
        // The second holder's name is not shown before its row is expanded.
        assertFalse(texts.toString(), texts.contains("Петрова Анна Сергеевна"));
        // Bonus mode offers no add button.
        assertFalse(bonuses.findViewById(R.id.btnAddEntry).isShown());
        // a bonus opens in its row: whose bonus it is shows, no other screen opens
        row(list(bonuses, R.id.entryList), "Скидка 10% на оптику").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the tap the holder's name appears in the same list.
        assertTrue(texts(bonuses.findViewById(R.id.entryList)).contains("Петрова Анна Сергеевна"));
        // No other screen was started.
        assertNull(shadowOf(bonuses).getNextStartedActivity());
    }

    @Test
    public void theGuaranteeLettersAreListedCancelledAndGetAFileAttached() throws Exception {
        // Guarantee-letter mode uses partner 79.
        Activity letters = openEntries(MedModeType.GuaranteeLetter, "Нужны документы");
        List<String> texts = texts(letters.findViewById(R.id.entryList));
        assertTrue(texts.toString(), texts.containsAll(List.of("Письмо запрошено", "МРТ коленного сустава", "Клиника «Здоровье»", "Физиотерапия")));

        // The first letter's row carries its own cancel button.
        View cancel = row(list(letters, R.id.entryList), "Письмо запрошено").findViewById(R.id.btnCancel);
        assertTrue(cancel.isShown());
        cancel.performClick();
        dialog("Вы действительно хотите отменить гарантийное письмо?").getActionButton(DialogAction.POSITIVE).performClick();
        // The request and the app's success dialog must both appear.
        idleUntil(() -> backend.request("/api/gletter/cancelletter/51") != null && dialog("Заявка на гарантийное письмо была успешно отменена") != null);
        assertEquals("POST", backend.request("/api/gletter/cancelletter/51").getMethod());

        // "Добавить" on the letter that asks for documents: its files, then a file from the phone's picker
        View add = row(list(letters, R.id.entryList), "Нужны документы").findViewById(R.id.btnAdd);
        assertTrue(add.isShown());
        add.performClick();
        Intent next = shadowOf(letters).getNextStartedActivity();
        assertEquals(GuaranteeLetterServiceParamActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity files = Robolectric.buildActivity(GuaranteeLetterServiceParamActivity.class, next).setup().get();
        RecyclerView tiles = files.findViewById(R.id.recycler_view);
        // Waits for the existing file from gletter/files/61.
        row(tiles, "направление.pdf");
        // The last tile is clicked, which here opens the source chooser.
        tiles.getChildAt(tiles.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(dialog("Выбрать файл").getRecyclerView(), "Выбрать файл").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a file fires an ACTION_GET_CONTENT intent, answered by hand below.
        Intent pick = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File pdf = new File(files.getCacheDir(), "выписка.pdf");
        // A small file in the cache directory stands in for the chosen document.
        Files.write(pdf.toPath(), "%PDF-1.4 выписка".getBytes(StandardCharsets.UTF_8));
        // the picker hands back a content:// address, as the phone's document providers do; the manifest's FileProvider serves it here
        Robolectric.buildContentProvider(FileProvider.class).create();
        // receiveResult delivers RESULT_OK with the Uri to the activity's result handler.
        shadowOf(files).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(files, "ru.alsano.app.provider", pdf)));
        // The preview is a DialogFragment found by its tag.
        idleUntil(() -> files.getSupportFragmentManager().findFragmentByTag("PictureDialogUri_tag") != null);
        Dialog picture = ((DialogFragment) files.getSupportFragmentManager().findFragmentByTag("PictureDialogUri_tag")).getDialog();
        assertTrue(texts(picture.getWindow().getDecorView()).toString(), texts(picture.getWindow().getDecorView()).contains("выписка.pdf"));
        // "Загрузить": the file's content goes out whole (FilesHelper reads it through the content resolver)
        picture.findViewById(R.id.buttonOk).performClick();
        // The upload is done once the request is recorded and the success toast shows.
        idleUntil(() -> backend.request("/api/gletter/file/61/52") != null && "Файл успешно прикреплён".equals(ShadowToast.getTextOfLatestToast()));

        RecordedRequest sent = backend.request("/api/gletter/file/61/52");
        assertEquals("POST", sent.getMethod());
        // The Cyrillic file name is sent URL-encoded by Uri.encode inside the header.
        assertEquals("attachment; filename=\"" + Uri.encode("выписка.pdf") + "\"", sent.getHeader("Content-Disposition"));
        assertEquals("application/pdf", sent.getHeader("Content-Type"));
        // The body must equal the file's bytes exactly.
        assertEquals("%PDF-1.4 выписка", sent.getBody().readUtf8());
    }

    @Test
    public void aGuaranteeLetterFileIsTakenOffByItsDeleteIcon() {
        Activity letters = openEntries(MedModeType.GuaranteeLetter, "Нужны документы");
        row(list(letters, R.id.entryList), "Нужны документы").findViewById(R.id.btnAdd).performClick();
        // The files screen is built from the intent the add button recorded.
        FragmentActivity files = Robolectric.buildActivity(GuaranteeLetterServiceParamActivity.class, shadowOf(letters).getNextStartedActivity()).setup().get();
        RecyclerView tiles = files.findViewById(R.id.recycler_view);

        // The delete icon sits on the existing file's tile.
        row(tiles, "направление.pdf").findViewById(R.id.iv_delete_photo).performClick();
        // Removal is asynchronous, so the test waits until the tile's text is gone.
        idleUntil(() -> !texts(tiles).contains("направление.pdf"));

        assertFalse(texts(tiles).toString(), texts(tiles).contains("направление.pdf"));
    }
}
