/*
 * Hosts the franchise screen. onCreate inflates the layout, fills policyId and productId from the
 * launch extras through Bundler.inject, and shows a FranchiseFragment for the policy in the
 * franchiseFragment container. When that fragment reports onPayFranchise, a
 * FranchisePaymentFragment is added on top of it. A Google Pay result arriving in onActivityResult
 * is unpacked in handlePaymentSuccess, and the Base64 form of its token is put into the shared
 * bundle field and handed to the payment fragment as its arguments.
 */
package ru.alsano.app.activity.product;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;

import in.workarounds.bundler.Bundler;

import org.json.JSONException;
import org.json.JSONObject;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.Franchise;
import ru.alsano.app.databinding.ActivityFranchiseBinding;
import ru.alsano.app.fragment.products.FranchiseFragment;
import ru.alsano.app.fragment.products.FranchisePaymentFragment;
import ru.alsano.app.fragment.products.dialog.AccrualDialog;
import ru.alsano.app.util.robotools.RTMaterialUtil;

import sbp.payments.sdk.SBPResult;

public class FranchiseActivity extends BaseEmptyMvcActivity implements
        FranchiseFragment.Callback,
        FranchisePaymentFragment.Callback,
        SBPResult {

    FranchiseFragment franchiseFragment;
    FranchisePaymentFragment franchisePaymentFragment;

    ActivityFranchiseBinding binding;
    /**
     * Reused across payment results: each successful result overwrites the "token" entry, and this
     * same Bundle instance is set again as the payment fragment's arguments.
     */
    Bundle bundle = new Bundle();
    @NonNull
    @Override
    public Tag[] getTags() {
        return new Tag[]{Tag.PolicySubDetails};
    }

    long policyId;

    long productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFranchiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run after the layout is set and before configure, because configure reads policyId
        // to create the first fragment.
        Bundler.inject(this);
        configure();
    }

    private void configure() {

        franchiseFragment = Bundler.franchiseFragment(policyId).create();
        franchiseFragment.setCallback(this);
        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAllInstancesByTags(Tag.PolicySubDetails);
            }
        });
        showMainFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the payment-data request code is handled. A cancelled result is ignored, and an
            // error result is reduced to its status code and logged.
            case AccrualDialog.LOAD_PAYMENT_DATA_REQUEST_CODE:
                switch (resultCode) {
                    case RESULT_OK:
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        handlePaymentSuccess(paymentData);
                        break;
                    case RESULT_CANCELED:
                        break;
                    case AutoResolveHelper.RESULT_ERROR:
                        final Status status = AutoResolveHelper.getStatusFromIntent(data);
                        handleError(status.getStatusCode());
                        break;
                }
        }
    }

    private void handlePaymentSuccess(PaymentData paymentData) {
        final String paymentInformation = paymentData.toJson();
        // toJson can give null, in which case nothing is stored and the payment fragment keeps its
        // current arguments.
        if (paymentInformation == null) {
            return;
        }
        final JSONObject paymentMethodData;

        try {
            paymentMethodData = new JSONObject(paymentInformation).getJSONObject("paymentMethodData");
            JSONObject tokenizationData = paymentMethodData.getJSONObject("tokenizationData");
            final String type = tokenizationData.getString("type");
            final String token = tokenizationData.getString("token");

            // A gateway type paired with this token string only triggers a warning dialog; the
            // token is still encoded and passed on below.
            if ("PAYMENT_GATEWAY".equals(type) && "examplePaymentMethodToken".equals(token)) {
                AlertDialog alertDialog =
                        new AlertDialog.Builder(this)
                                .setTitle("Warning")
                                .setMessage(getString(R.string.gateway_replace_name_example))
                                .setPositiveButton("OK", null)
                                .create();
                alertDialog.show();
            }
            bundle.putString("token", toBase64(token));
            // Without an open payment fragment, the token is only kept in the bundle field.
            if (franchisePaymentFragment != null) {
                franchisePaymentFragment.setArguments(bundle);
            }
        } catch (JSONException e) {
            // Any missing key or malformed JSON becomes an unchecked exception that ends the
            // result handling.
            throw new RuntimeException("The selected cannot be parsed from the list of elements");
        }
    }

    private void handleError(int statusCode) {
        Log.e("loadPaymentData failed", String.format("Error code: %d", statusCode));
    }


    @Override
    public void onBackPressed() {
        FragmentManager fm = getFragmentManager();
        // With more than one back-stack entry the top fragment is popped. With one or none, the
        // activity's default back handling runs instead, so the last fragment is never popped off
        // into an empty container.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    private void showMainFragment() {
        setFragment(franchiseFragment, R.id.franchiseFragment);
    }
    /**
     * Created through Bundler with the payment id, this activity's productId and the chosen
     * franchise, then added to the same container as the main fragment.
     */
    private void openPaymentFragment(long paymentID, Franchise franchise) {
        franchisePaymentFragment = Bundler.franchisePaymentFragment(paymentID, productId,franchise).create();
        franchisePaymentFragment.setCallback(this);
        addFragment(franchisePaymentFragment, R.id.franchiseFragment);
    }
    @Override
    public void quitScreen() {
        finish();
    }

    @Override
    public void onPayFranchise(Franchise franchise) {
        // policyId is what the new fragment receives as its payment id.
        openPaymentFragment(policyId, franchise);
    }

    @Override
    public void setTitle(String title) {
        binding.appbar.setTitle(title);
    }
    /**
     * Encodes the string's bytes in the platform default charset as Base64 on a single line, since
     * NO_WRAP omits line breaks.
     */
    public static String toBase64(String s) {
        return Base64.encodeToString(s.getBytes(),
                Base64.NO_WRAP);
    }
    @Override
    public void onBankSelected() {
        finish();
    }
}
