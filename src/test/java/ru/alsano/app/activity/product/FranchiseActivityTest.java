/*
 * Checks a DMS policy's franchise screen and a card top-up against a stubbed backend. The screen
 * starts with policy 201 and product 7 and loads the balance and the charged visits. Its top-up
 * button replaces the fragment in franchiseFragment with a payment form prefilled from that
 * answer. Paying opens a method dialog; the card choice posts to paysb with the profile's e-mail
 * and loads the returned gateway address into a WebView placed in paymentForm. Sending that
 * WebView to the success address with the order makes the screen post paysbsuccess and show a
 * completion dialog.
 */
package ru.alsano.app.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;
import static ru.alsano.app.TestBackend.profile;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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
import ru.alsano.app.R;
import ru.alsano.app.TestBackend;
import ru.alsano.app.util.FormattingUtil;

/**
 * A DMS policy's franchise: its balance and the visits charged to it (M GET dmsfranchise/{id}), then a top-up by card
 * (P GET paytypes/{id}, M POST paysb/{id}/{product}/0, M POST paysbsuccess/{order}).
 */
@RunWith(RobolectricTestRunner.class)
public class FranchiseActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Due 3000 with a balance of -3000; the balance comes back as a shown amount and DUETOPAY
        // as the prefilled top-up sum.
        if ("/api/dmsfranchise/201".equals(request.getPath()))
            return json("[{\"DUETOPAY\":3000,\"CURRENCY\":\"RUR\",\"DUETOPAYNOTE\":\"Пополните франшизу до 01.09.2025\",\"NBALANCE\":-3000,"
                    + "\"SPNUMBER\":\"DMS-555-01\",\"FRLIST\":[{\"ACCRUAL_SUM\":1800,\"CURRENCY\":\"RUR\",\"SSHORTLPU_NAME\":\"Клиника «Здоровье»\",\"DVISIT\":\"12.06.2025\"},"
                    + "{\"ACCRUAL_SUM\":1200,\"CURRENCY\":\"RUR\",\"SSHORTLPU_NAME\":\"Поликлиника №3\",\"DVISIT\":\"20.06.2025\"}]}]");
        // One gateway, with LSBP and LSBERPAY both false; the dialog's card button is the path
        // taken below.
        if ("/api/paytypes/201".equals(request.getPath()))
            return json("[{\"IDGATEWAY\":\"gw\",\"IDMERCHANT\":\"\",\"LSBP\":false,\"LSBERPAY\":false}]");
        // The path joins the ids the screen was started with, 201 and 7, then 0; the returned
        // address carries order ORD-3, the order the success path below expects.
        if ("/api/paysb/201/7/0".equals(request.getPath()))
            return json("[{\"URL\":\"http://127.0.0.1:8089/gateway/pay?order=ORD-3\"}]");
        if ("/api/paysbsuccess/ORD-3".equals(request.getPath()))
            return json("[{\"SINFO\":\"Платёж зачислен\"}]");
        // Unknown paths answer 404, so a call to an unexpected endpoint shows up as an error
        // rather than empty data.
        return new MockResponse().setResponseCode(404);
    });

    @Before
    public void setUp() {
        login("at");
        // The stored profile supplies the e-mail that must appear in the paysb body.
        profile("{\"ID\":42,\"SEMAIL\":\"ivan@mail.example\",\"SPHONE\":\"79001234567\"}");
    }

    @Test
    public void theFranchiseIsShownAndToppedUpByCard() {
        // PolicyActivity: Bundler.franchiseActivity(details.getId(), details.getProductId()).start(this)
        Activity activity = Robolectric.buildActivity(FranchiseActivity.class,
                Bundler.franchiseActivity(201L, 7L).intent(RuntimeEnvironment.getApplication())).setup().get();
        View root = activity.findViewById(R.id.franchiseFragment);
        // The second visit's clinic is the last row of the answer, so waiting for it means the
        // whole list has been bound.
        idleUntil(() -> texts(root).contains("Поликлиника №3"));

        assertEquals("Bearer at", backend.request("/api/dmsfranchise/201").getHeader("Authorization"));
        List<String> texts = texts(root);
        // Amounts go through FormattingUtil.formatAmount, so the check follows the app's own
        // currency format; the balance shown is the negative -3000.
        assertTrue(texts.toString(), texts.contains(FormattingUtil.formatAmount(-3000, "RUR")));
        assertTrue(texts.toString(), texts.contains("Пополните франшизу до 01.09.2025"));
        assertTrue(texts.toString(), texts.contains("Клиника «Здоровье»"));
        assertTrue(texts.toString(), texts.contains("12.06.2025"));
        assertTrue(texts.toString(), texts.contains(FormattingUtil.formatAmount(1800, "RUR")));

        activity.findViewById(R.id.btnTopup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The top-up replaced the fragment in the same container, so the payment view is fetched
        // from the fragment manager instead of the old root.
        View payment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.franchiseFragment).getView();
        // DUETOPAY 3000 appears as the double's plain string 3000.0, not as a formatted amount.
        assertEquals("3000.0", ((TextView) payment.findViewById(R.id.amount)).getText().toString());
        assertEquals("DMS-555-01", ((TextView) payment.findViewById(R.id.policyNumber)).getText().toString());
        assertFalse(payment.findViewById(R.id.paymentForm).isShown()); // no empty payment form before paying
        payment.findViewById(R.id.btnPay).performClick();
        // The method dialog is awaited instead of checked after a single idle.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog text must quote the same 3000 as the prefilled amount, formatted as money.
        assertTrue(texts(dialog).toString(), texts(dialog).toString().contains("на сумму " + FormattingUtil.formatAmount(3000, "RUR")));
        dialog.findViewById(R.id.cardPayButton).performClick();
        // The gateway page is the WebView held as the first child of paymentForm.
        WebView page = (WebView) ((ViewGroup) payment.findViewById(R.id.paymentForm)).getChildAt(0);
        idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);

        // Read after the page has loaded, which means the paysb request has already been recorded.
        JsonObject sent = new Gson().fromJson(backend.request("/api/paysb/201/7/0").getBody().readUtf8(), JsonObject.class);
        assertEquals(sent.toString(), "ivan@mail.example", sent.get("SEMAIL").getAsString());
        assertEquals("http://127.0.0.1:8089/gateway/pay?order=ORD-3", shadowOf(page).getLastLoadedUrl());
        // the gateway's page sends the browser on to the success address with the order
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, activity.getString(R.string.reso_url_paymentgatweay_success) + "/ORD-3");
        // The success handling posts asynchronously; backend.request returns null until the
        // paysbsuccess request has arrived.
        idleUntil(() -> backend.request("/api/paysbsuccess/ORD-3") != null);

        assertEquals("POST", backend.request("/api/paysbsuccess/ORD-3").getMethod());
        // Read again after the success call so the check sees the dialog current at that point,
        // not the earlier method dialog.
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).toString(), texts(dialog).contains(activity.getString(R.string.payment_completed)));
    }
}
