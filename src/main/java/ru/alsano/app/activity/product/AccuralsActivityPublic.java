/*
 * Hosts an AccuralsFragmentPublic built from policy, product and partner ids plus email, phone and
 * an amount in roubles, and passes a Google Pay token back to it. onCreate runs Bundler.inject
 * before configure, so those six fields must be set by then. A successful payment result is parsed
 * for its tokenization token, which is Base64-encoded and stored as the fragment's "token"
 * argument. A cancelled or failed payment closes the screen. Selecting a bank closes it together
 * with activities tagged Travel.
 */
package ru.alsano.app.activity.product;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;

import in.workarounds.bundler.Bundler;

import org.json.JSONException;
import org.json.JSONObject;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.databinding.ActivityAccuralsPublicBinding;
import ru.alsano.app.fragment.products.AccuralsFragmentPublic;
import ru.alsano.app.util.robotools.RTMaterialUtil;

import sbp.payments.sdk.SBPResult;

public class AccuralsActivityPublic extends BaseEmptyMvcActivity implements AccuralsFragmentPublic.Callback, SBPResult {

    /**
     * onActivityResult ignores results under any other request code.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;

    ActivityAccuralsPublicBinding binding;
    AccuralsFragmentPublic fragment;
    /**
     * Reused for every payment, so a later token replaces the earlier "token" entry.
     */
    Bundle bundle = new Bundle();

    long policyId;
    long productId;
    long partnerId;
    String email;
    String phone;
    /**
     * Passed to the fragment unchanged; this activity does no arithmetic on it.
     */
    double amountToPayInRoubles;

    @Override
    public Tag[] getTags() {
        return new Tag[] {Tag.PolicySubDetails};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccuralsPublicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundler.inject(this);
        configure();
    }

    private void configure() {
        // Kept in a field because handlePaymentSuccess later replaces the fragment's arguments
        // with the token bundle.
        fragment = Bundler.accuralsFragmentPublic(
                policyId,
                productId,
                partnerId,
                email,
                phone,
                amountToPayInRoubles)
                .create();
        fragment.setCallback(this);
        setFragment(fragment, R.id.accuralsFragment);

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAllInstancesByTags(Tag.PolicySubDetails);
            }
        });
    }

    @Override
    public void finishAccuralScreen() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case LOAD_PAYMENT_DATA_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // Unlike the cancel and error branches, this one keeps the screen open so
                        // the fragment can receive the token.
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        handlePaymentSuccess(paymentData);
                        break;
                    case Activity.RESULT_CANCELED:
                        // A cancelled payment sheet closes this screen without a message.
                        finish();
                        break;
                    case AutoResolveHelper.RESULT_ERROR:
                        Status status = AutoResolveHelper.getStatusFromIntent(data);
                        // The error code is logged before the screen is closed.
                        handleError(status.getStatusCode());

                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * Reads paymentMethodData.tokenizationData from the payment JSON, where token and type are
     * both required. A missing key or bad JSON becomes an unchecked RuntimeException.
     */
    private void handlePaymentSuccess(PaymentData paymentData){
        String paymentInfo = paymentData.toJson();
        if (paymentInfo == null) {
            return;
        }
        try {
            JSONObject paymentMethodData =
                    new JSONObject(paymentInfo).getJSONObject("paymentMethodData");

            JSONObject tokenizationData = paymentMethodData.getJSONObject("tokenizationData");
            String token = tokenizationData.getString("token");
            String staticType = tokenizationData.getString("type");

            // The placeholder token only triggers a warning dialog; the token is still encoded and
            // stored afterwards.
            if ("PAYMENT_GATEWAY".equals(staticType)
                    && "examplePaymentMethodToken".equals(token)) {
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle("Warning")
                        .setMessage(getString(R.string.gateway_replace_name_example))
                        .setPositiveButton("OK", null)
                        .create();
                alertDialog.show();
            }

            bundle.putString("token",toBase64(token));
            fragment.setArguments(bundle);

        } catch (JSONException e) {
            throw new RuntimeException("The selected cannot be parsed from the list of elements");
        }
    }

    private void handleError(int statusCode) {
        Log.e("loadPaymentData failed", String.format("Error code: %d", statusCode));
    }

    /**
     * Returns single-line Base64 of the bytes in the default charset. For example, "abc" gives
     * "YWJj".
     */
    public static String toBase64(String text) {
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    @Override
    public void onBankSelected() {
        finish();
        // Runs after finish() so that activities tagged Travel are closed as well as this one.
        finishAllInstancesByTags(Tag.Travel);
    }
}
