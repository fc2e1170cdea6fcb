/*
 * Pays a travel policy's accrual by card without a login. The extras carry what the purchase flow
 * passes: policy 555, product 6, partner 260624, the buyer's email and phone, and the price. The
 * activity fetches the accrual and the pay types, then shows a confirmation dialog with the email
 * prefilled. It then posts the pay request with email and phone and loads the returned gateway URL
 * into a WebView in the payment form. A success address handed to the WebViewClient makes it
 * confirm the order and thank the buyer by email, and no request may carry an Authorization
 * header.
 */
package ru.alsano.app.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import in.workarounds.bundler.Bundler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.R;
import ru.alsano.app.TestBackend;
import ru.alsano.app.util.FormattingUtil;

/**
 * The freshly issued travel policy is paid without login (P POST accruals2/{policy}/6/{partner}, P GET paytypes/{policy},
 * P POST paysb/…, P POST paysbsuccess/{order}).
 */
@RunWith(RobolectricTestRunner.class)
public class AccuralsActivityPublicTest {

    // the public backend, on reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // The public accrual path adds the partner id after the product; it yields one due
        // accrual, 9, of 1250.5 RUR.
        if ("/api/accruals2/555/6/260624".equals(request.getPath()))
            return json("[{\"ACCRUAL\":9,\"IDPOLICY\":555,\"SPOLICY_NUMBER\":\"TRV-0000555\",\"IDPRODUCT\":6,\"DACC_DATE\":\"01.07.2025\","
                    + "\"NACC_SUM\":1250.5,\"NSUM_TO_PAY_RUR\":1250.5,\"SCUR\":\"RUR\",\"LNEEDPAY\":true,\"NPAY_SUM\":0}]");
        // The pay types turn off every route but the card.
        if ("/api/paytypes/555".equals(request.getPath()))
            return json("[{\"IDGATEWAY\":\"gw\",\"IDMERCHANT\":\"\",\"LSBP\":false,\"LSBERPAY\":false}]");
        // The path is policy, product and accrual id, 555/6/9. The returned URL carries order
        // ORD-9, which the success address repeats.
        if ("/api/paysb/555/6/9".equals(request.getPath()))
            return json("[{\"URL\":\"http://127.0.0.1:8089/gateway/pay?order=ORD-9\"}]");
        if ("/api/paysbsuccess/ORD-9".equals(request.getPath()))
            return json("[{\"SINFO\":\"Платёж зачислен\"}]");
        return new MockResponse().setResponseCode(404);
    });

    @Test
    public void theTravelPolicyIsPaidByCardWithoutLogin() {
        // TravelInsuranceFinalFragment, "Оплатить полис": Bundler.accuralsActivityPublic(policyId, 6L, 260624L, email, phone, price).start(…)
        Activity activity = Robolectric.buildActivity(AccuralsActivityPublic.class, Bundler.accuralsActivityPublic(555L, 6L, 260624L,
                "ivan@mail.example", "79001234567", 1250.5).intent(RuntimeEnvironment.getApplication())).setup().get();
        // The confirmation dialog appears only after the accrual and the pay types have loaded.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The title combines the policy number with 1250.5 formatted as RUR by the same
        // FormattingUtil call the screen uses.
        assertTrue(texts(dialog).toString(), texts(dialog).contains(activity.getString(R.string.online_payment_confirmation,
                "TRV-0000555", FormattingUtil.formatAmount(1250.5, "RUR"))));
        // The email field is prefilled from the extras, so the test clicks the card button without
        // typing.
        assertEquals("ivan@mail.example", ((EditText) dialog.findViewById(R.id.emailField)).getText().toString());
        dialog.findViewById(R.id.cardPayButton).performClick();
        View form = activity.findViewById(R.id.paymentForm);
        // The gateway WebView is the form's first child.
        WebView page = (WebView) ((ViewGroup) form).getChildAt(0);
        idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);

        assertEquals("POST", backend.request("/api/accruals2/555/6/260624").getMethod());
        RecordedRequest pay = backend.request("/api/paysb/555/6/9");
        // The pay body is JSON; the email and phone from the extras must arrive as SEMAIL and
        // SPHONE.
        JsonObject sent = new Gson().fromJson(pay.getBody().readUtf8(), JsonObject.class);
        assertEquals(sent.toString(), "ivan@mail.example", sent.get("SEMAIL").getAsString());
        assertEquals(sent.toString(), "79001234567", sent.get("SPHONE").getAsString());
        assertEquals("http://127.0.0.1:8089/gateway/pay?order=ORD-9", shadowOf(page).getLastLoadedUrl());

        // the gateway's page sends the browser on to the success address with the order
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, activity.getString(R.string.reso_url_paymentgatweay_success) + "/ORD-9");
        // The confirmation request is asynchronous, so the test waits until it is recorded.
        idleUntil(() -> backend.request("/api/paysbsuccess/ORD-9") != null);

        assertEquals("POST", backend.request("/api/paysbsuccess/ORD-9").getMethod());
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // This flow shows its own thanks text naming the buyer's email, not the SINFO text of the
        // answer.
        assertTrue(texts(dialog).toString(), texts(dialog).contains("Спасибо, оплата успешно проведена! Полис будет отправлен на ivan@mail.example"));
        // Every recorded request is checked after the whole flow, so none of the four calls may
        // send an Authorization header.
        for (RecordedRequest request : backend.requests()) assertNull(request.getPath(), request.getHeader("Authorization"));
    }
}
