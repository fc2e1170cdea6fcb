/*
 * Opens policy details from My policies against a stubbed backend and checks what PolicyActivity
 * shows for an OSAGO and a DMS policy. openPolicy builds the list screen, taps the product's row
 * and replays the started intent into PolicyActivity, whose details come from
 * policy/{id}/{product}. In the DMS case a risk with LSHOW false and the franchise block stay
 * hidden. The policy is then e-mailed with the id taken from the details answer, not the list. A
 * third case delays the DMS details to show that the rules link does nothing before they arrive.
 */
package ru.alsano.app.activity.product;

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

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.alsano.app.R;
import ru.alsano.app.TestBackend;
import ru.alsano.app.activity.profile.PoliciesActivity;

/** A policy chosen in "My policies" shows its details (M GET policy/{id}/{type}); a DMS policy is e-mailed (M POST postdmsemail). */
@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    /** Whether the DMS policy's details come a second late. */
    private boolean detailsLate;

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Checked before the switch so the delayed answer wins; it carries only the id and
        // product, and the one-second header delay keeps the details pending while the test
        // clicks.
        if (detailsLate && "/api/policy/102/1".equals(request.getPath()))
            return json("[{\"POLICY\":555,\"IDPRODUCT\":1}]").setHeadersDelay(1, TimeUnit.SECONDS);
        switch (request.getPath()) {
            // Two policies, picked by product name; each entry's POLICY and IDPRODUCT form the
            // detail paths 101/2 and 102/1.
            case "/api/policy": return json("[{\"POLICY\":101,\"IDPRODUCT\":2,\"SPRODUCTNAME\":\"ОСАГО\",\"SPOLICY_NUMBER\":\"XXX0123456789\","
                    + "\"DFROM\":\"01.02.2025\",\"DTO\":\"31.01.2026\"},"
                    + "{\"POLICY\":102,\"IDPRODUCT\":1,\"SPRODUCTNAME\":\"ДМС\",\"SPOLICY_NUMBER\":\"DMS-777\",\"DFROM\":\"01.03.2025\",\"DTO\":\"28.02.2026\"}]");
            // NCBM is a number, 0.83, which must be shown as the text right after the КБМ label.
            case "/api/policy/101/2": return json("[{\"POLICY\":101,\"IDPRODUCT\":2,\"SPREM\":\"8 450,00 ₽\",\"SPERIODS\":\"01.02.2025 – 31.01.2026\","
                    + "\"SLIMIT\":\"400 000 ₽\",\"NCBM\":0.83,\"CVEHICLE\":[{\"SMODEL\":\"Лада Веста\"}],"
                    + "\"CDRIVERS\":[{\"SDRIVERNAME\":\"Иванов Иван\"},{\"SDRIVERNAME\":\"Иванова Анна\"}]}]");
            // POLICY 555 differs from the list's 102, so the e-mail body shows which id is used;
            // risk 2 has LSHOW false and LFRANCHISESHOW is false.
            case "/api/policy/102/1": return json("[{\"POLICY\":555,\"IDPRODUCT\":1,\"LFRANCHISESHOW\":false,"
                    + "\"CRISKS\":[{\"IDRISK\":1,\"SRISK\":\"Поликлиника\"},{\"IDRISK\":2,\"SRISK\":\"Стоматология\",\"LSHOW\":false}]}]");
            // An empty object is enough for the screen to report the mail as sent.
            case "/api/postdmsemail": return json("[{}]");
            default: return json("[]");
        }
    });

    @Before
    public void setUp() {
        login("at");
    }

    /** "My policies", then a tap on the policy of the product (PoliciesActivity.showPolicyDetails); a tap on the number copies it. */
    private static Activity openPolicy(String product) {
        Activity policies = Robolectric.buildActivity(PoliciesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PoliciesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
        View list = policies.findViewById(R.id.policiesList);
        idleUntil(() -> texts(list).contains(product));
        tap(list, product);
        // getNextStartedActivity returns the intent the list started, so PolicyActivity gets the
        // extras chosen by the tap.
        return Robolectric.buildActivity(PolicyActivity.class, shadowOf(policies).getNextStartedActivity()).setup().get();
    }

    @Test
    public void anOsagoPolicyShowsItsDetails() {
        Activity activity = openPolicy("ОСАГО");
        View details = activity.findViewById(R.id.policyFragment);
        // The premium comes only from the details answer, so its presence means the details have
        // been bound.
        idleUntil(() -> texts(details).contains("8 450,00 ₽"));

        List<String> texts = texts(details);
        assertTrue(texts.toString(), texts.contains("XXX0123456789"));
        // This line is built from the list's DFROM and DTO, while SPERIODS from the details is
        // shown unchanged on the next check.
        assertTrue(texts.toString(), texts.contains("Срок действия: с 01.02.2025 по 31.01.2026"));
        assertTrue(texts.toString(), texts.contains("01.02.2025 – 31.01.2026"));
        assertTrue(texts.toString(), texts.contains("400 000 ₽"));
        // Vehicles and drivers are each joined into one text, with a newline after every entry.
        assertTrue(texts.toString(), texts.contains("Лада Веста\n"));
        assertTrue(texts.toString(), texts.contains("Иванов Иван\nИванова Анна\n"));
        // Equality of indexOf plus one needs the value to be the very next text after the label; a
        // missing label gives -1 and would expect index 0.
        assertEquals(texts.toString(), texts.indexOf("КБМ") + 1, texts.indexOf("0.83")); // the label above its value
        assertTrue(texts.toString(), texts.contains("Памятка при ДТП"));
    }

    /** The rules tapped while the DMS policy's details are still loading open nothing. */
    @Test
    public void theRulesTappedBeforeTheDetailsCameOpenNothing() {
        detailsLate = true;
        Activity activity = openPolicy("ДМС");
        // Clicked straight after setup, while the one-second delayed answer is still pending.
        activity.findViewById(R.id.rules).performClick();

        // null means no activity was started by the click.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDmsPolicyShowsItsRisksAndIsEmailed() {
        Activity activity = openPolicy("ДМС");
        View card = activity.findViewById(R.id.policyFragment);
        idleUntil(() -> texts(card).contains("Поликлиника"));

        List<String> texts = texts(card);
        assertTrue(texts.toString(), texts.contains("DMS-777"));
        // Hidden because that risk has LSHOW false; the next check fails if the franchise block
        // appears despite LFRANCHISESHOW false.
        assertFalse(texts.toString(), texts.contains("Стоматология"));
        assertFalse(texts.toString(), texts.contains("Франшиза"));

        tap(card, "Отправить полис на эл. почту");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.emailField)).setText("ivanov@example.org");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The e-mail request completes asynchronously, so the toast is awaited instead of read at
        // once.
        idleUntil(() -> "Полис отправлен".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject mail = JsonParser.parseString(backend.request("/api/postdmsemail").getBody().readUtf8()).getAsJsonObject();
        assertEquals("ivanov@example.org", mail.get("SEMAIL").getAsString());
        // 555 comes from the details answer, not 102 from the list.
        assertEquals(555, mail.get("IDPOLICY").getAsLong());
        // LSENDTOINSURED is sent as false in this flow, where the address was typed into the
        // dialog.
        assertFalse(mail.get("LSENDTOINSURED").getAsBoolean());
        assertEquals("Полис отправлен", ShadowToast.getTextOfLatestToast());
    }
}
