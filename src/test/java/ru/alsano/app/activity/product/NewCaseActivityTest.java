/*
 * Exercises the new-claim wizard of NewCaseActivity against a stubbed backend in three scenarios.
 * The main path picks the KASKO policy, passes the terms, and sets region and date through
 * pickers. It is refused while the damage description is empty, then registers the claim and shows
 * the act number and result texts. With no policies the screen offers the contact centre and dials
 * it only after the call permission is granted. The last scenario recreates the activity on each
 * of the first three steps and expects it back at the policy selector.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.TestBackend;
import ru.alsano.app.util.ResoDateUtil;

/** A new insured event: a policy, the terms, the form (an empty description refused), the claim registered (M POST damclaim). */
@RunWith(RobolectricTestRunner.class)
public class NewCaseActivityTest {

    /**
     * Set on the test thread and read on the backend's dispatch thread, hence volatile; when true,
     * dampolicy answers with an empty list.
     */
    private volatile boolean noPolicies;

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        switch (request.getPath()) {
            // The only policy has id 101 and product 3; these become IDPOLICY in the claim body
            // and the 3 in the claim/901/3/1 path.
            case "/api/dampolicy": return json(noPolicies ? "[]" : "[{\"POLICY\":101,\"IDPRODUCT\":3,\"SPRODUCTNAME\":\"КАСКО\",\"SPOLICY_NUMBER\":\"KASKO-5\"}]");
            case "/api/callphone": return json("[{\"ID\":1,\"SPHONE\":\"78001000000\",\"SNAME\":\"Контакт-центр\"}]");
            // Two regions, so picking the second one is visible as code 78 in the body.
            case "/api/claimregion": return json("[{\"SREGIONCODE\":\"77\",\"SREGIONNAME\":\"Москва\"},{\"SREGIONCODE\":\"78\",\"SREGIONNAME\":\"Санкт-Петербург\"}]");
            // Registers claim 901, the id that reappears in the follow-up path claim/901/3/1.
            case "/api/damclaim": return json("[{\"IDCLAIM\":901,\"SACTNUMBER\":\"A-2025-901\",\"SONPOLICY\":\"1\"}]");
            // LCANSELECTSTOA is true here; the main test ends by expecting the "Выбрать СТОА"
            // text.
            case "/api/claim/901/3/1": return json("[{\"IDCLAIM\":901,\"IDPRODUCT\":3,\"SONPOLICY\":\"1\",\"SACT_NUMBER\":\"A-2025-901\",\"LCANSELECTSTOA\":true}]");
            default: return json("[]");
        }
    });

    @Before
    public void setUp() {
        login("at");
    }

    /** Presses OK in the date or time picker of the tag. */
    private static void pickerOk(Activity activity, String tag) {
        // Idling first lets the picker fragment added by the previous click exist before the
        // lookup; idling after applies the chosen value to the form.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag)).getDialog()
                .findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aClaimIsRegisteredAndAnEmptyDescriptionIsRefused() {
        // ProfileActivity.onReportNewCase: startActivity(new Intent(this, NewCaseActivity.class))
        Activity activity = Robolectric.buildActivity(NewCaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewCaseActivity.class)).setup().get();
        View screen = activity.findViewById(R.id.newcaseFragment);
        // The policy list arrives over the network, so the selector is awaited before tapping.
        idleUntil(() -> texts(screen).contains("КАСКО"));
        tap(screen, "КАСКО");
        // the terms, then the form
        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(screen).contains("KASKO-5"));
        // the region, checked first, stands above the date
        assertTrue(activity.findViewById(R.id.btnSelectIncidentRegion).getTop() < activity.findViewById(R.id.btnSelectIncidentDate).getTop());

        StartApp.choose(activity, R.id.btnSelectIncidentRegion, "Санкт-Петербург");
        activity.findViewById(R.id.btnSelectIncidentDate).performClick();
        pickerOk(activity, "dpd");
        // The date picker is followed by a time picker tagged tpd; both keep their defaults, which
        // is why the event date is today.
        pickerOk(activity, "tpd");
        assertTrue(texts(screen).contains("Санкт-Петербург"));

        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(texts(refusal.getWindow().getDecorView()).toString(),
                refusal.isShowing() && texts(refusal.getWindow().getDecorView()).contains("Пожалуйста, заполните описание повреждений."));
        // No damclaim request was recorded, so the check happened before anything was sent.
        assertNull(backend.request("/api/damclaim"));
        refusal.dismiss();

        ((EditText) activity.findViewById(R.id.damageNote)).setText("Царапина на заднем бампере");
        activity.findViewById(R.id.btnNext).performClick();
        // The act number from the damclaim answer marks that registration has finished.
        idleUntil(() -> texts(screen).contains("A-2025-901"));

        JsonObject claim = JsonParser.parseString(backend.request("/api/damclaim").getBody().readUtf8()).getAsJsonObject();
        assertEquals(101, claim.get("IDPOLICY").getAsLong());
        assertEquals("78", claim.get("SREGIONCODE").getAsString());
        // Compared through ResoDateUtil.toResoApiDate of the current date, since both pickers kept
        // today.
        assertEquals(ResoDateUtil.toResoApiDate(new Date()), claim.get("DEVENT_DATE").getAsString());
        assertEquals("Царапина на заднем бампере", claim.get("SDAMAGENOTE").getAsString());
        List<String> texts = texts(screen);
        assertTrue(texts.toString(), texts.contains("Данные отправлены"));
        assertTrue(texts.toString(), texts.contains("Выбрать СТОА"));
    }

    @Test
    public void withNoPolicyTheCallCentreIsDialledOnceTheCallIsAllowed() {
        // Set before the activity starts so its first dampolicy request already gets the empty
        // list.
        noPolicies = true;
        Activity activity = Robolectric.buildActivity(NewCaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewCaseActivity.class)).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The stubbed phone 78001000000 is listed formatted as +7 (800) 100-00-00.
        idleUntil(() -> dialogShows("Контакт-центр +7 (800) 100-00-00"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Контакт-центр +7 (800) 100-00-00");

        // the screen waits for the answer to the permission request, which then places the call
        assertFalse(activity.isFinishing());
        // Granting only changes the shadow's state; the activity learns of it when
        // onRequestPermissionsResult is called by hand with the request it made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The dialled URI keeps the raw digits from SPHONE, not the formatted text.
        assertEquals("tel:78001000000", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    /** A rotation on the selector, the terms or the form recreates the screen at the selector, without a crash. */
    @Test
    public void aRotationOnEachStepStartsTheReportAgain() {
        // The controller is kept, not just the activity, so recreate can replace the instance;
        // controller.get() returns the new one after each call.
        ActivityController<NewCaseActivity> controller = Robolectric.buildActivity(NewCaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewCaseActivity.class)).setup();
        // Step 0 rotates on the selector, step 1 on the terms after a policy tap, and step 2 on
        // the form after Next.
        for (int step = 0; step < 3; step++) {
            idleUntil(() -> texts(controller.get().findViewById(R.id.newcaseFragment)).contains("КАСКО"));
            if (step > 0) tap(controller.get().findViewById(R.id.newcaseFragment), "КАСКО");
            if (step > 1) controller.get().findViewById(R.id.btnNext).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            controller.recreate();
        }
        // After the last recreate the selector must load its policies again.
        idleUntil(() -> texts(controller.get().findViewById(R.id.newcaseFragment)).contains("КАСКО"));
    }
}
