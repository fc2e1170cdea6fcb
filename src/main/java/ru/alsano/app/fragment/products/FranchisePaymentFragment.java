/*
 * Shows the franchise payment screen and takes a payment through one of several channels.
 * onViewCreated fills policyId, productId and franchise, wires the amount validator and Pay
 * button, and passes the values to the view model. Pressing Pay checks for a pending payment,
 * validates the amount, fetches payment types and opens a confirmation dialog whose choice calls
 * initiatePayment. The view model answers through onShowPaymentUrl, which routes to Sberbank
 * Online, the embedded card form, the SBP bank selector or a completion message. The PaymentForm
 * callbacks then report success, failure, redirect or gateway errors, and the host must call
 * setCallback before the fragment resumes.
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
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.payment.PaymentForm;
import ru.alsano.app.component.text.validators.AmountValidator;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.Accrual;
import ru.alsano.app.data.dto.Franchise;
import ru.alsano.app.data.dto.PaymentInfo;
import ru.alsano.app.data.dto.TaldaVelInfo;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentFranchisePaymentBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.products.dialog.AccrualDialog;
import ru.alsano.app.fragment.products.model.FranchisePaymentFragmentModel;
import ru.alsano.app.fragment.products.view.FranchisePaymentFragmentView;
import ru.alsano.app.util.CrashlyticsHelper;
import ru.alsano.app.util.FormattingUtil;
import ru.alsano.app.util.taldavel.TaldaVelData;

import sbp.payments.sdk.SBP;

public class FranchisePaymentFragment extends BaseMvcFragment<FranchisePaymentFragmentView, FranchisePaymentFragmentModel>
        implements FranchisePaymentFragmentView, PaymentForm.Callback {


    FragmentFranchisePaymentBinding binding;
    /**
     * Package-private so FranchisePaymentFragmentBundler, in the same package, can read and write
     * them; these values feed both setFranchise and paymentKey.
     */
    long policyId;
    long productId;
    Franchise franchise;
    private Callback callback;
    /**
     * Replaced by getArguments() on each resume, and that arguments object is where a "token" may
     * arrive.
     */
    private Bundle bundle = new Bundle();

    /**
     * Contact details from the payment dialog; onResume uses them when a token argument starts a
     * payment, and they stay null until setDataForGooglePay runs.
     */
    private String email, phone, token;
    /**
     * Only set through setDataForGooglePay; when it is null the confirmation text shows an empty
     * policy number.
     */
    private Accrual accrual;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFranchisePaymentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setFranchise below passes the fields the bundler fills from the arguments, so injection
        // has to run first.
        Bundler.inject(this);
        configure();
        setModelView(this);
        getViewModel().setFranchise(policyId, productId, franchise);
    }


    @Override
    public void onResume() {
        super.onResume();
        // callback is used without a null check, so setCallback must have been called before the
        // first resume.
        callback.setTitle(getString(R.string.franchise_payment));
        bundle = getArguments();
        if (bundle != null) {
            try {
                token = bundle.getString("token", null);
                // A "token" argument is removed once read, so it starts a payment only on the
                // first resume.
                bundle.remove("token");
                // Without a token nothing starts here; with one, email and phone are whatever
                // setDataForGooglePay last stored, possibly null.
                if (token != null)
                    getViewModel().initiatePayment(email, phone, token, null, null);
            } catch (Exception e) {
                showMessage(getString(R.string.payment_error));
                CrashlyticsHelper.logException(e);
            }
        }
    }

    private void configure() {
        binding.amount.addValidator(new AmountValidator(getString(R.string.enter_amount_to_pay)));
        binding.paymentForm.setCallback(this);
        binding.btnPay.setOnClickListener(view -> onPayBtnClick());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDataForGooglePay(Accrual accrual, String email, String phone) {
        this.email = email;
        this.phone = phone;
        this.accrual = accrual;
    }

    @Override
    public Class<FranchisePaymentFragmentModel> getViewModelClass() {
        return FranchisePaymentFragmentModel.class;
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
    public void setDefaultAmountToPay(double amount) {
        // Concatenation gives Java's text form of the double, so 1500 becomes "1500.0".
        binding.amount.setText("" + amount);
    }

    @Override
    public void onShowPaymentUrl(PaymentInfo paymentInfo, long fromId, long productId, String googlePayData, String sbpData, TaldaVelInfo taldaVelInfo) {
        // The channel depends on which extras are non-null. TaldaVel info wins over everything
        // else; with neither Google Pay nor SBP data the card form opens, SBP data alone opens the
        // bank selector, and Google Pay data alone shows the completion message. When both are
        // set, no branch runs.
        if (taldaVelInfo != null) {
            String url = paymentInfo.getPaymentUrl();
            if (url != null && !TextUtils.isEmpty(url)) {
                // The invoice id is the text between the first '=' and the next '&'. For
                // "...?id=AB12&lang=ru", split("=")[1] is "AB12&lang" and split("&")[0] is "AB12".
                // The id is stored in the static TaldaVelData.BANKINVOICEID as well as passed on.
                TaldaVelData.BANKINVOICEID = url.split("=")[1].split("&")[0];
                initTaldaVel(TaldaVelData.BANKINVOICEID);
            } else {
                showMessage(getString(R.string.payment_error));
                CrashlyticsHelper.logException(new AppError(getString(R.string.payment_error)));
            }

        } else if (googlePayData == null && sbpData == null) {
            openPaymentForm();
            // paymentKey here is the same key onPayBtnClick checks with checkLastPayment before
            // letting another franchise payment begin.
            binding.paymentForm.startPayment(paymentInfo.getPaymentUrl(),
                    App.getContext().getString(R.string.reso_url_paymentgatweay_success),
                    App.getContext().getString(R.string.reso_url_paymentgatweay_failure),
                    App.getContext().getString(R.string.reso_url_paymentgatweay_none), paymentKey());

        } else if (googlePayData == null && sbpData != null) {

            initSBP(paymentInfo);

        } else if (googlePayData != null && sbpData == null) {

            onPaymentCompletedForGooglePay(paymentInfo);
        }
    }

    /**
     * Opens Sberbank Online with the invoice id; an empty id or a thrown exception ends in the
     * generic error message and a logged AppError instead.
     */
    private void initTaldaVel(String paymentInfoUrl) {
        if (paymentInfoUrl != null && !TextUtils.isEmpty(paymentInfoUrl)) {
            try {
                App.getSberbankOnlineManager().openSberbankOnline(requireContext(), paymentInfoUrl);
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
     * On the Google Pay branch the payment URL field, when present, is shown as the message text
     * in place of the default completion string; closing the dialog leaves the screen.
     */
    private void onPaymentCompletedForGooglePay(PaymentInfo paymentInfo) {
        String msg = getString(R.string.payment_completed);
        if (paymentInfo != null && paymentInfo.getPaymentUrl() != null) {
            msg = paymentInfo.getPaymentUrl();
        }

        showMessage(msg, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.quitScreen();
            }
        });
    }

    /**
     * The SBP bank selector needs a non-null payment URL; a missing URL or an exception from the
     * selector gives the generic error, which is also logged.
     */
    private void initSBP(PaymentInfo paymentInfo) {
        if (paymentInfo != null && paymentInfo.getPaymentUrl() != null) {
            try {
                showBankSelector(paymentInfo.getPaymentUrl());
            } catch (Exception e) {
                showMessage(getString(R.string.payment_error));
                CrashlyticsHelper.logException(new AppError(getString(R.string.payment_error)));
            }
        } else {
            showMessage(getString(R.string.payment_error));
            CrashlyticsHelper.logException(new AppError(getString(R.string.payment_error)));
        }
    }

    private void showBankSelector(String paymentUrl) {
        SBP.INSTANCE.showBankSelectorBottomSheetDialog(getChildFragmentManager(), paymentUrl);
    }

    /**
     * For productId 7 and policyId 42 this yields "paymentFran_7_42".
     */
    public String paymentKey() {
        return "paymentFran_" + productId + "_" + policyId;
    }

    @Override
    public void setPolicyNumber(String policyNumber) {
        binding.policyNumber.setText(policyNumber);
    }

    void onPayBtnClick() {
        // When checkLastPayment rejects this key, a notice says a franchise payment is still being
        // processed, and the screen finishes once that dialog closes, so no second payment starts.
        if (!App.getSettings().checkLastPayment(paymentKey())) {
            showMessage("В настояший момент производится обработка платежа по франшизе. Подождите несколько минут для завершения транзакции.", new BaseActivity.DialogCloseCallback() {
                @Override
                public void onDialogClosed() {
                    finish();
                }
            });
            return;
        }

        // The dialog opens only after the amount passes validation and the view model delivers a
        // non-null list of payment types.
        if (binding.amount.validate()) {
            UserProfile profile = App.getSettings().getSystemSettings().getProfile();
            getViewModel().setPaymentTypes(paymentTypes -> {
                if (paymentTypes != null) {
                    showDialogPayment(paymentTypes, profile);
                }
            });
        }
    }

    private void showDialogPayment(List<JsonObject> paymentTypes, UserProfile profile) {
        AccrualDialog accrualDialog = new AccrualDialog(getActivity());
        // Both Double.parseDouble calls rely on the validator having accepted the amount text; the
        // policy number comes from accrual, or is empty when there is none.
        accrualDialog.showDialog(getString(R.string.online_payment_confirmation,
                        (accrual != null && accrual.getPolicyNumber() != null ? accrual.getPolicyNumber() : ""),
                        FormattingUtil.formatAmount(Double.parseDouble(binding.amount.getText().toString()), "RUR")),
                profile.getPhone(), profile.getEmail(), new AccrualDialog.Callback() {

                    @Override
                    public void onProcess(String email, String phone, String paymentCode, TaldaVelInfo taldaVelInfo) {
                        getViewModel().initiatePayment(email, phone, null, paymentCode, taldaVelInfo);
                    }

                    @Override
                    public void onProcessGooglePay(String email, String phone) {
                        // This branch starts no payment: it only stores email and phone for
                        // onResume to use when a token argument arrives, and it clears accrual.
                        setDataForGooglePay(null, email, phone);
                    }

                    @Override
                    public void onCancel() {

                    }


                }, Double.parseDouble(binding.amount.getText().toString()), paymentTypes);
    }


    private void openPaymentForm() {
        binding.paymentForm.setVisibility(View.VISIBLE);
        binding.infoForm.setVisibility(View.GONE);
    }

    private void openInfoForm() {
        binding.paymentForm.setVisibility(View.GONE);
        binding.infoForm.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPaymentCompleted(String operationId) {
        // The view model hears of success only when an operation id is known, but the completion
        // message and screen exit happen in every case.
        if (operationId != null)
            getViewModel().successPayment(operationId);

        showMessage(R.string.payment_completed, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.quitScreen();
            }
        });
    }

    @Override
    public void onPaymentFailed(String operationId) {
        // Unlike success, failure is reported to the view model even with a null operation id; the
        // info form is shown again in place of the payment form.
        getViewModel().failPayment(operationId);
        openInfoForm();
        showMessage(R.string.payment_failed);
    }

    @Override
    public void onPaymentNone() {
        // Resets the screen the same way as a failure, but without notifying the view model.
        openInfoForm();
        showMessage(R.string.payment_failed);
    }

    @Override
    public void onPaymentRedirect(String url) {
        openInfoForm();
        try {
            // The URL opens in an external activity as a new task and a toast reports the
            // redirect; any exception, such as no activity for the URI, gives a failure toast
            // instead.
            if (getActivity() != null)
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            App.showToast("Переадресация оплаты", false);
        } catch (Exception e) {
            App.showToast("Переадресация оплаты не удалась", true);
        }
    }

    @Override
    public void onGatewayError(int returnCode, String message, String extended) {
        openInfoForm();
        // A non-zero code goes into the formatted gateway error text; with code 0 the raw message
        // is put in front of the generic payment error.
        if (returnCode != 0)
            showMessage(getString(R.string.payment_gateway_error, returnCode + "", message));
        else
            showMessage(message + getString(R.string.payment_error));
    }

    /**
     * Implemented by the host: setTitle is called on every resume, and quitScreen after a
     * completion dialog closes.
     */
    public interface Callback {
        void setTitle(String title);

        void quitScreen();
    }

}
