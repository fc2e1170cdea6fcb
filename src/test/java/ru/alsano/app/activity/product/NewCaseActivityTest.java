package ru.alsano.app.activity.product;

import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.row;
import static ru.alsano.app.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.AuthorizeResponse;
import ru.alsano.app.util.ResoDateUtil;

/** J28: a new insured event: a policy, the terms, the form (an empty description refused), the claim registered (M POST damclaim). */
@RunWith(RobolectricTestRunner.class)
public class NewCaseActivityTest {

    private final MockWebServer server = new MockWebServer();
    /** The bodies the server was sent, by path. */
    private final Map<String, String> sent = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                sent.put(request.getPath(), request.getBody().readUtf8());
                switch (request.getPath()) {
                    case "/api/dampolicy": return json("[{\"POLICY\":101,\"IDPRODUCT\":3,\"SPRODUCTNAME\":\"КАСКО\",\"SPOLICY_NUMBER\":\"KASKO-5\"}]");
                    case "/api/claimregion": return json("[{\"SREGIONCODE\":\"77\",\"SREGIONNAME\":\"Москва\"},{\"SREGIONCODE\":\"78\",\"SREGIONNAME\":\"Санкт-Петербург\"}]");
                    case "/api/damclaim": return json("[{\"IDCLAIM\":901,\"SACTNUMBER\":\"A-2025-901\",\"SONPOLICY\":\"1\"}]");
                    case "/api/claim/901/3/1": return json("[{\"IDCLAIM\":901,\"IDPRODUCT\":3,\"SONPOLICY\":\"1\",\"SACT_NUMBER\":\"A-2025-901\",\"LCANSELECTSTOA\":true}]");
                    default: return json("[]");
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
        StartApp.host();
        App.getSettings().markIntroScreenDemonstrated();
        App.getSettings().getSystemSettings().login(new Gson().fromJson("{\"access_token\":\"at\",\"refresh_token\":\"rt\"}", AuthorizeResponse.class), true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** Taps the row that shows the text. */
    private static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        row(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses OK in the date or time picker of the tag. */
    private static void pickerOk(Activity activity, String tag) {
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
        idleUntil(() -> texts(screen).contains("КАСКО"));
        tap(screen, "КАСКО");
        // the terms, then the form
        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(screen).contains("KASKO-5"));

        activity.findViewById(R.id.btnSelectIncidentRegion).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Санкт-Петербург"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Санкт-Петербург");
        activity.findViewById(R.id.btnSelectIncidentDate).performClick();
        pickerOk(activity, "dpd");
        pickerOk(activity, "tpd");
        assertTrue(texts(screen).contains("Санкт-Петербург"));

        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(texts(refusal.getWindow().getDecorView()).toString(),
                refusal.isShowing() && texts(refusal.getWindow().getDecorView()).contains("Пожалуйста, заполните описание повреждений."));
        assertFalse(sent.containsKey("/api/damclaim"));
        refusal.dismiss();

        ((EditText) activity.findViewById(R.id.damageNote)).setText("Царапина на заднем бампере");
        activity.findViewById(R.id.btnNext).performClick();
        idleUntil(() -> texts(screen).contains("A-2025-901"));

        JsonObject claim = JsonParser.parseString(sent.get("/api/damclaim")).getAsJsonObject();
        assertEquals(101, claim.get("IDPOLICY").getAsLong());
        assertEquals("78", claim.get("SREGIONCODE").getAsString());
        assertEquals(ResoDateUtil.toResoApiDate(new Date()), claim.get("DEVENT_DATE").getAsString());
        assertEquals("Царапина на заднем бампере", claim.get("SDAMAGENOTE").getAsString());
        List<String> texts = texts(screen);
        assertTrue(texts.toString(), texts.contains("Данные отправлены"));
        assertTrue(texts.toString(), texts.contains("Выбрать СТОА"));
    }
}
