/*
 * Hosts an AccuralsFragment built from policyId and productId, and passes a Google Pay result back
 * to it. onCreate inflates the layout and runs Bundler.inject before configure, so both ids must
 * be set by the time configure reads them. A successful result under
 * LOAD_PAYMENT_DATA_REQUEST_CODE is parsed for its tokenization token. That token is
 * Base64-encoded and set on the fragment as its "token" argument. A cancelled payment shows a
 * toast, and an error status is logged.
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
import ru.alsano.app.core.App;
import ru.alsano.app.databinding.ActivityAccuralsBinding;
import ru.alsano.app.fragment.products.AccuralsFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;

import sbp.payments.sdk.SBPResult;

public class AccuralsActivity extends BaseEmptyMvcActivity implements AccuralsFragment.Callback, SBPResult {

    /**
     * onActivityResult handles only results carrying this request code; any other code falls
     * through the outer switch untouched.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;

    ActivityAccuralsBinding binding;
    AccuralsFragment fragment;
    /**
     * A shared argument bundle: each successful payment overwrites its "token" entry, and the same
     * instance is passed to fragment.setArguments again.
     */
    Bundle bundle = new Bundle();

    @Override
    public Tag[] getTags() {
        // The toolbar navigation button passes this same tag to finishAllInstancesByTags.
        return new Tag[] {Tag.PolicySubDetails};
    }

    long policyId;
    long productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccuralsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundler.inject(this);
        configure();
    }

    private void configure() {
        // The fragment is kept in a field because handlePaymentSuccess later sets its arguments.
        fragment = Bundler.accuralsFragment(
                policyId,
                productId)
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
                // Result codes other than these three leave the activity as it is.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // A RESULT_OK with no intent, or with no PaymentData in it, is ignored
                        // without any message.
                        if (data != null) {
                            PaymentData paymentData = PaymentData.getFromIntent(data);
                            if (paymentData != null){
                                handlePaymentSuccess(paymentData);
                            }
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        App.showToast(getString(R.string.cancel_payment),true);
                        break;
                    case AutoResolveHelper.RESULT_ERROR:
                        // A null status is skipped, so nothing is logged in that case.
                        Status status = AutoResolveHelper.getStatusFromIntent(data);
                        if (status != null) {
                            handleError(status.getStatusCode());
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Walks paymentMethodData, then tokenizationData, to read token and type. Both keys are
     * required: a missing key or malformed JSON raises JSONException. That exception is rethrown
     * as an unchecked RuntimeException and is not handled here.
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

            // When the gateway type comes back with this placeholder token, a warning dialog is
            // shown. The token is still encoded and passed on below.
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
     * Encodes the string's bytes, in the platform default charset, as single-line Base64 with no
     * line breaks. For example, "abc" becomes "YWJj".
     */
    public static String toBase64(String text) {
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    @Override
    public void onBankSelected() {
        finish();
    }
}
