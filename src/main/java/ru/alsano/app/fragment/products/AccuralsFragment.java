/*
 * Loads a policy's accruals using the ids injected from the arguments, and lets the user pay those
 * that need payment. Picking one checks the last-payment state, fetches payment types and opens a
 * dialog whose choice becomes a payment request. onPayment routes the payment info it receives to
 * TaldaVel, the embedded form, the SBP bank selector or a completion message. Form outcomes are
 * logged against the last paid accrual and swap the form back for the list. A Google Pay token
 * found in the arguments on resume starts payment with the data saved by setDataForGooglePay.
 */
package ru.alsano.app.fragment.products;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import in.workarounds.bundler.Bundler;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.component.list.policy.AcrualsListView;
import ru.alsano.app.component.payment.PaymentForm;
import ru.alsano.app.core.App;
import ru.alsano.app.core.EventService;
import ru.alsano.app.data.dto.Accrual;
import ru.alsano.app.data.dto.PaymentInfo;
import ru.alsano.app.data.dto.TaldaVelInfo;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentAccuralsBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.products.dialog.AccrualDialog;
import ru.alsano.app.fragment.products.model.AccuralsFragmentModel;
import ru.alsano.app.fragment.products.view.AccuralsFragmentView;
import ru.alsano.app.util.CrashlyticsHelper;
import ru.alsano.app.util.FormattingUtil;
import ru.alsano.app.util.taldavel.TaldaVelData;

import sbp.payments.sdk.SBP;

/**
 * Shows a policy's accruals and runs payment through the embedded gateway form, TaldaVel, the SBP
 * bank selector or a token delivered in the arguments.
 */
public class AccuralsFragment extends BaseMvcFragment<AccuralsFragmentView, AccuralsFragmentModel>
        implements AccuralsFragmentView, AcrualsListView.AccuralsAdapter.Callback, PaymentForm.Callback {

    /**
     * Set in onCreateView, so every method that touches views must run after the view is created.
     */
    FragmentAccuralsBinding binding;
    /**
     * Saved when the dialog picks Google Pay, and read in onResume together with token. They must
     * be set before a token appears in the arguments, or the payment starts with nulls.
     */
    private Accrual accrualForGooglePay;
    private String email, phone, token;

    /**
     * Copied from the POLICY_ID argument by Bundler.inject. It is used to load accruals and is
     * cast to int for payment event logging.
     */
    long policyId;

    /**
     * Copied from PRODUCT_ID the same way, and stays 0 when that argument is absent.
     */
    long productId;

    /**
     * Accrual last sent through the dialog's onProcess. Payment events log its insurance type and
     * amount, or "n/a" and 0 while it is null.
     */
    private Accrual lastPaidAccrual;
    /**
     * The success and error message lambdas call it directly, so it has to be set before they run.
     */
    private Callback callback;
    /**
     * Replaced by getArguments() on every resume.
     */
    private Bundle bundle = new Bundle();

    /**
     * Lets the host close this screen once a payment message or an error is dismissed.
     */
    public static interface Callback {
        void finishAccuralScreen();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The payment itself does not start here; onResume starts it once a token is found in the
     * arguments.
     */
    public void setDataForGooglePay(Accrual accrualForGooglePay, String email, String phone) {
        this.email = email;
        this.phone = phone;
        this.accrualForGooglePay = accrualForGooglePay;
    }

    /**
     * The callback lives only in the field, not in the arguments, so an instance the system
     * recreates has none until setCallback is called.
     */
    public static AccuralsFragment getInstance(Callback callback) {
        AccuralsFragment f = new AccuralsFragment();
        f.callback = callback;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccuralsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ids must be injected before loadAccruals reads them, and setModelView binds this
        // view before the load is requested.
        Bundler.inject(this);
        configure();
        setModelView(this);
        getViewModel().loadAccruals(policyId, productId);
    }

    private void configure() {
        binding.acrualsList.setCallback(this);
        binding.paymentForm.setCallback(this);
    }

    @Override
    public void onAccrualSelected(Accrual accrual) {
        // Accruals that need no payment are ignored.
        if (accrual == null)
            return;
        if (accrual.isNeedToPay()) {
            // A false result means a payment for this accrual's key is still being processed, so
            // the user is told to wait and no dialog opens.
            if (!App.getSettings().checkLastPayment(accrual.paymentKey())) {
                showMessage("В настоящий момент производится обработка платежа по этому полису. Подождите несколько минут для завершения транзакции.");
                return;
            }
            // The dialog opens only when the payment types come back non-null.
            getViewModel().setPaymentTypes(accrual.getPolicyId(), data -> {
                if (data != null) {
                    showDialogPayment(accrual, data);
                }
            });
        }
    }

    /**
     * The confirmation text uses the policy number, or an empty string when it is null, and the
     * amount formatted as roubles.
     */
    private void showDialogPayment(Accrual accrual, List<JsonObject> data) {
        AccrualDialog accrualDialog = new AccrualDialog(getActivity());
        accrualDialog.showDialog(
                getString(R.string.online_payment_confirmation, accrual.getPolicyNumber() != null ? accrual.getPolicyNumber() : "",
                        FormattingUtil.formatAmount(accrual.getAmountToPayInRoubles(), "RUR")),
                new AccrualDialog.Callback() {

                    @Override
                    public void onProcess(String email, String phone, String selectedProvider, TaldaVelInfo taldaVelInfo) {
                        // The token is null on this path, because token payments start only from
                        // onResume. The accrual is remembered afterwards for event logging.
                        getViewModel().initiatePayment(accrual, email, null, selectedProvider, taldaVelInfo);
                        lastPaidAccrual = accrual;
                    }

                    @Override
                    public void onProcessGooglePay(String email, String phone) {
                        setDataForGooglePay(accrual, email, phone);
                    }

                    @Override
                    public void onCancel() {
                    }
                },
                accrual,
                data);
    }

    @Override
    public Class<AccuralsFragmentModel> getViewModelClass() {
        return AccuralsFragmentModel.class;
    }

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void onPayment(PaymentInfo paymentInfo, Accrual accrual, String email, String phone, TaldaVelInfo taldaVelInfo) {
        // The branch depends on the null pattern: TaldaVel info present, then neither contact, then
        // only phone, then only email. When both email and phone are set, nothing happens.
        if (accrual != null && paymentInfo != null) {
            if (taldaVelInfo != null) {
                String paymentUrl = paymentInfo.getPaymentUrl();
                if (paymentUrl != null && !TextUtils.isEmpty(paymentUrl)) {
                    // Takes the text between the first '=' and the next '&' as the invoice id: a
                    // query of id=ABC&x=1 gives ABC. The id is kept in a static field shared with
                    // TaldaVelData. A URL without '=' throws ArrayIndexOutOfBoundsException from
                    // this line.
                    TaldaVelData.BANKINVOICEID = paymentUrl.split("=")[1].split("&")[0];
                    initTaldaVel(TaldaVelData.BANKINVOICEID);
                } else {
                    showMessage(getString(R.string.payment_error));
                    CrashlyticsHelper.logException(new AppError(getString(R.string.payment_error)));
                }
            } else if (email == null && phone == null) {
                showPaymentForm();
                // The list is hidden first so that only the form shows. The form gets the payment
                // URL, the three outcome URLs and the accrual's payment key.
                binding.paymentForm.startPayment(
                        paymentInfo.getPaymentUrl(),
                        App.getContext().getString(R.string.reso_url_paymentgatweay_success),
                        App.getContext().getString(R.string.reso_url_paymentgatweay_failure),
                        App.getContext().getString(R.string.reso_url_paymentgatweay_none),
                        accrual.paymentKey());
            } else if (email == null) {
                initSBP(paymentInfo);
            } else if (phone == null) {
                // With reso true, onPaymentSuccessed shows the payment URL itself when one is set.
                onPaymentSuccessed(paymentInfo, true);
            }
        }
    }

    /**
     * An empty id and any exception from opening the banking app both end in the same payment
     * error message and log entry.
     */
    private void initTaldaVel(String bankInvoiceId) {
        if (bankInvoiceId != null && !TextUtils.isEmpty(bankInvoiceId)) {
            try {
                App.getSberbankOnlineManager().openSberbankOnline(requireContext(), bankInvoiceId);
            } catch (Exception e) {
                showMessage(getString(R.string.payment_error));
                CrashlyticsHelper.logException(new AppError(getString(R.string.payment_error)));
            }
        } else {
            showMessage(getString(R.string.payment_error));
            CrashlyticsHelper.logException(new AppError(getString(R.string.payment_error)));
        }
    }

    /**
     * A null URL and any exception from the bank selector both produce the generic payment error
     * and a log entry.
     */
    private void initSBP(PaymentInfo paymentInfo) {
        if (paymentInfo.getPaymentUrl() != null) {
            String paymentLink = paymentInfo.getPaymentUrl();

            try {
                showBankSelector(paymentLink);
            } catch (Exception ex) {
                showMessage(getString(R.string.payment_error));
                CrashlyticsHelper.logException(new AppError(getString(R.string.payment_error)));
            }
        } else {
            showMessage(getString(R.string.payment_error));
            CrashlyticsHelper.logException(new AppError(getString(R.string.payment_error)));
        }
    }

    private void showBankSelector(String url) throws RuntimeException {
        // Uses the child fragment manager, so the bottom sheet is tied to this fragment.
        SBP.INSTANCE.showBankSelectorBottomSheetDialog(this.getChildFragmentManager(), url);
    }

    @Override
    public void onPaymentSuccessed(PaymentInfo paymentInfo, boolean reso) {
        final String
                message = getString(R.string.payment_completed),
                userMessage;
        // The message is chosen in this order: the payment URL when reso is set and the URL is
        // non-null, then the info text, then the generic completed string. For example, reso false
        // with info "Paid" shows "Paid". Dismissing the message closes the screen.
        userMessage = paymentInfo != null && paymentInfo.getInfo() != null ? paymentInfo.getInfo() : message;
        showMessage(reso && paymentInfo != null && paymentInfo.getPaymentUrl() != null ? paymentInfo.getPaymentUrl() : userMessage, () -> callback.finishAccuralScreen());
    }

    @Override
    public void displayAccruals(List<Accrual> accruals, boolean transactionInProgress) {
        // transactionInProgress is passed through to the list unchanged.
        binding.acrualsList.setData(accruals, transactionInProgress);
    }

    @Override
    public void showError(AppError error) {
        // Any error reported here closes the screen once the message is dismissed.
        showError(error, () -> {
            callback.finishAccuralScreen();
        });
    }

    @Override
    public void onPaymentCompleted(String selectedProvider) {
        // Logged as a success, then the client cache is flushed so later loads are not served from
        // it. The list is restored before the view model hears of the result.
        EventService.logPayment((int) policyId, lastPaidAccrual != null ? lastPaidAccrual.getInsuranceType() : "n/a",
                lastPaidAccrual != null ? lastPaidAccrual.getAmountToPayInRoubles() : 0, true);
        App.getDataController().getClient().flushCache();
        hidePaymentForm();
        getViewModel().successPayment(selectedProvider);
    }

    @Override
    public void onPaymentFailed(String selectedProvider) {
        // Logged as a failure and reported to the view model, then the list returns and a failure
        // message shows.
        EventService.logPayment((int) policyId, lastPaidAccrual != null ? lastPaidAccrual.getInsuranceType() : "n/a",
                lastPaidAccrual != null ? lastPaidAccrual.getAmountToPayInRoubles() : 0, false);
        getViewModel().failPayment(selectedProvider);
        hidePaymentForm();
        showMessage(R.string.payment_failed);
    }

    @Override
    public void onPaymentNone() {
        // A "none" outcome is logged as a failure but shows no message and does not reach the view
        // model.
        EventService.logPayment((int) policyId, lastPaidAccrual != null ? lastPaidAccrual.getInsuranceType() : "n/a",
                lastPaidAccrual != null ? lastPaidAccrual.getAmountToPayInRoubles() : 0, false);
        hidePaymentForm();
    }

    @Override
    public void onPaymentRedirect(String url) {
        // A redirect is logged as a success and flushes the cache like a completed payment. The
        // URL opens as a new task. When there is no activity, nothing opens but the success toast
        // still shows; only a throw shows the failure toast.
        EventService.logPayment((int) policyId, lastPaidAccrual != null ? lastPaidAccrual.getInsuranceType() : "n/a",
                lastPaidAccrual != null ? lastPaidAccrual.getAmountToPayInRoubles() : 0, true);
        App.getDataController().getClient().flushCache();
        try {
            if (getActivity() != null)
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(url))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            App.showToast("Переадресация оплаты", false);
        } catch (Exception ex) {
            App.showToast("Переадресация оплаты не удалась", true);
        }
        hidePaymentForm();
    }

    @Override
    public void onGatewayError(int code, String message, String selectedProvider) {
        hidePaymentForm();
        // A code of 0 puts the message directly in front of the generic error text. Any other code
        // fills both placeholders; for example, code 5 with "Declined" gives "5" and "Declined".
        if (code != 0)
            showMessage(getString(R.string.payment_gateway_error, "" + code, message));
        else
            showMessage(message + getString(R.string.payment_error));
    }

    private void showPaymentForm() {
        // These two methods swap the payment form and the list.
        binding.paymentForm.setVisibility(View.VISIBLE);
        binding.acrualsList.setVisibility(View.GONE);
    }

    private void hidePaymentForm() {
        binding.paymentForm.setVisibility(View.GONE);
        binding.acrualsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is read on resume and removed from the arguments, so it starts the payment
        // only once.
        bundle = getArguments();
        if (bundle != null) {
            // Provider and TaldaVel info are null on this path. Any exception while starting the
            // payment shows the payment error and is logged.
            try {
                if ((token = bundle.getString("token", null)) != null) {
                    bundle.remove("token");
                    getViewModel().initiatePayment(accrualForGooglePay, email, token, null, null);
                }
            } catch (Exception ex) {
                showMessage(getString(R.string.payment_error));
                CrashlyticsHelper.logException(ex);
            }
        }
    }
}
