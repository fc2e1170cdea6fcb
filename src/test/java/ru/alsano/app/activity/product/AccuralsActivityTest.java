/*
 * Opens a policy's accruals as a logged-in user and pays the due one by card against a scripted
 * backend. openAccruals builds the screen for policy 101, product 3, and waits until both rows are
 * bound. openPaymentPage clicks the due row, checks the payment dialog, enters an email and
 * presses the card button. It then checks the pay request and the gateway page loaded in the form.
 * The two payment tests then hand the WebViewClient a success or a failure address and check which
 * confirmation path was called and what the screen shows afterwards.
 */
package ru.alsano.app.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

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
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.R;
import ru.alsano.app.TestBackend;
import ru.alsano.app.component.list.policy.AcrualsListView;
import ru.alsano.app.util.FormattingUtil;

/**
 * From a policy, a logged-in user opens its accruals and sees what is paid and what is due (M GET accruals2/{idpolicy}/{idproduct}),
 * then pays the due one by card (P GET paytypes/{idpolicy}, M POST paysb/…, M POST paysbsuccess/{order} or paysbfail/{order}).
 */
@RunWith(RobolectricTestRunner.class)
public class AccuralsActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Accrual 1 is paid in full (NPAY_SUM 6000, LNEEDPAY false) and accrual 2 is due (6500 to
        // pay, nothing paid), so exactly one row should offer payment.
        if ("/api/accruals2/101/3".equals(request.getPath()))
            return json("["
                    + "{\"ACCRUAL\":1,\"IDPOLICY\":101,\"SPOLICY_NUMBER\":\"XXX0123456789\",\"IDPRODUCT\":3,\"DACC_DATE\":\"01.02.2025\","
                    + "\"DPAY_DATE\":\"28.01.2025\",\"NACC_SUM\":6000,\"NSUM_TO_PAY_RUR\":0,\"SCUR\":\"RUR\",\"LNEEDPAY\":false,\"NPAY_SUM\":6000},"
                    + "{\"ACCRUAL\":2,\"IDPOLICY\":101,\"SPOLICY_NUMBER\":\"XXX0123456789\",\"IDPRODUCT\":3,\"DACC_DATE\":\"01.08.2025\","
                    + "\"NACC_SUM\":6500,\"NSUM_TO_PAY_RUR\":6500,\"SCUR\":\"RUR\",\"LNEEDPAY\":true,\"NPAY_SUM\":0}]");
        // No SBP or SberPay flag is set, leaving only the card route.
        if ("/api/paytypes/101".equals(request.getPath()))
            return json("[{\"IDGATEWAY\":\"gw\",\"IDMERCHANT\":\"\",\"LSBP\":false,\"LSBERPAY\":false}]");
        // The path is policy, product and accrual id, 101/3/2, for the due accrual; the URL
        // carries order ORD-7.
        if ("/api/paysb/101/3/2".equals(request.getPath()))
            return json("[{\"URL\":\"http://127.0.0.1:8089/gateway/pay?order=ORD-7\"}]");
        // Checked after the exact paysb path, this prefix catches both paysbsuccess and paysbfail.
        // The tests tell the outcomes apart by which path was recorded.
        if (request.getPath().startsWith("/api/paysb"))
            return json("[{\"SINFO\":\"Платёж зачислен\"}]");
        return new MockResponse().setResponseCode(404);
    });

    @Before
    public void setUp() {
        // The token makes the accrual request carry "Bearer at".
        login("at");
    }

    @Test
    public void theScreenListsTheAccrualsOfThePolicy() {
        Activity activity = openAccruals();
        View list = activity.findViewById(R.id.acrualsList);

        RecordedRequest accruals = backend.request("/api/accruals2/101/3");
        assertEquals("GET", accruals.getMethod());
        assertEquals("Bearer at", accruals.getHeader("Authorization"));
        List<String> texts = texts(list);
        // The list shows each accrual's DACC_DATE as its pay-by date.
        assertTrue(texts.toString(), texts.contains("Оплатить до 01.02.2025"));
        // The paid row formats already_paid_full with the 6000 paid and its DPAY_DATE.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.already_paid_full, FormattingUtil.formatAmount(6000, "RUR"), "28.01.2025")));
        assertTrue(texts.toString(), texts.contains(FormattingUtil.formatAmount(6500, "RUR")));
        // The due row shows its 6500 and an already_paid line of 0 taken from NPAY_SUM.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.already_paid, FormattingUtil.formatAmount(0, "RUR"))));
        // Only the row with LNEEDPAY true gets a pay-now button, so the text occurs once.
        assertEquals(texts.toString(), 1, texts.stream().filter("Оплатить сейчас"::equals).count());
    }

    private Activity openAccruals() {
        // PolicyActivity.onShowAccurals: Bundler.accuralsActivity(details.getId(), details.getProductId()).start(this)
        Activity activity = Robolectric.buildActivity(AccuralsActivity.class,
                Bundler.accuralsActivity(101L, 3L).intent(RuntimeEnvironment.getApplication())).setup().get();
        // This text belongs to the second accrual, so waiting for it means both rows are bound.
        idleUntil(() -> texts(activity.findViewById(R.id.acrualsList)).contains("Оплатить до 01.08.2025"));
        return activity;
    }

    /** "Оплатить сейчас" on the due accrual, "Оплатить картой" in the payment dialog: the gateway's page opens in the payment form. */
    private WebView openPaymentPage(Activity activity) {
        // Position 1 is the due accrual. findViewHolderForAdapterPosition returns null for a row
        // that is not laid out, so the list must already have rendered.
        RecyclerView list = ((AcrualsListView) activity.findViewById(R.id.acrualsList)).getRecyclerView();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the title first, above the form and the pay rows
        assertEquals(texts(dialog).toString(), 0, texts(dialog).indexOf(activity.getString(R.string.online_payment_confirmation,
                "XXX0123456789", FormattingUtil.formatAmount(6500, "RUR"))));
        // the policy's pay types say no Google Pay, SberPay or SBP: only the card is offered
        for (int button : new int[] {R.id.googlePayButton, R.id.taldaVelButton, R.id.sbpPayButton})
            assertFalse(dialog.findViewById(button).isShown());
        ((EditText) dialog.findViewById(R.id.emailField)).setText("ivan@mail.example");
        dialog.findViewById(R.id.cardPayButton).performClick();
        View form = activity.findViewById(R.id.paymentForm);
        // The form becomes visible only after the paysb answer arrives.
        idleUntil(form::isShown);

        RecordedRequest pay = backend.request("/api/paysb/101/3/2");
        assertEquals("POST", pay.getMethod());
        // The typed email must reach the server as SEMAIL in the JSON body.
        assertEquals("ivan@mail.example", new Gson().fromJson(pay.getBody().readUtf8(), JsonObject.class).get("SEMAIL").getAsString());
        WebView page = (WebView) ((ViewGroup) form).getChildAt(0);
        assertEquals("http://127.0.0.1:8089/gateway/pay?order=ORD-7", shadowOf(page).getLastLoadedUrl());
        return page;
    }

    @Test
    public void theSuccessAddressOfThePaymentPageSettlesTheAccrual() {
        Activity activity = openAccruals();
        WebView page = openPaymentPage(activity);
        // the gateway's page sends the browser on to the success address with the order
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, activity.getString(R.string.reso_url_paymentgatweay_success) + "/ORD-7");
        // The dialog's text is the SINFO of the prefix branch's answer, so its appearance means
        // the confirmation answer was handled.
        idleUntil(() -> backend.request("/api/paysbsuccess/ORD-7") != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Платёж зачислен"));

        assertEquals("POST", backend.request("/api/paysbsuccess/ORD-7").getMethod());
        // A success must never also call the failure endpoint, and the payment form hides again.
        assertNull(backend.request("/api/paysbfail/ORD-7"));
        assertFalse(activity.findViewById(R.id.paymentForm).isShown());
    }

    @Test
    public void theFailureAddressOfThePaymentPageLeavesTheAccrualUnsettled() {
        Activity activity = openAccruals();
        WebView page = openPaymentPage(activity);
        // The failure address calls paysbfail for the same order, not paysbsuccess.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, activity.getString(R.string.reso_url_paymentgatweay_failure) + "/ORD-7");
        idleUntil(() -> backend.request("/api/paysbfail/ORD-7") != null);

        assertNull(backend.request("/api/paysbsuccess/ORD-7"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // After a failure the payment_failed dialog shows, the accruals list is back in view and
        // the activity stays open.
        assertTrue(texts(dialog).toString(), texts(dialog).contains(activity.getString(R.string.payment_failed)));
        assertTrue(activity.findViewById(R.id.acrualsList).isShown());
        assertFalse(activity.isFinishing());
    }
}
