/*
 * Loads a policy's accruals and walks the user from confirmation to a payment channel. In
 * onViewCreated the arguments are injected, this fragment is registered as the payment form's
 * callback and as the model's view, and loadAccruals starts. displayAccrual checks the
 * last-payment guard, fetches payment types and opens AccrualDialog. The dialog either starts a
 * payment through the model or stores Google Pay data that onResume uses once a "token" argument
 * appears. onPayment routes the response to one channel, and the PaymentForm callbacks log the
 * outcome and close the screen through callback, which every closing path calls without a null
 * check.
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
import ru.alsano.app.core.App;
import ru.alsano.app.core.EventService;
import ru.alsano.app.data.dto.Accrual;
import ru.alsano.app.data.dto.PaymentInfo;
import ru.alsano.app.data.dto.TaldaVelInfo;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentAccuralsPublicBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.products.dialog.AccrualDialog;
import ru.alsano.app.fragment.products.model.AccuralsFragmentPublicModel;
import ru.alsano.app.fragment.products.view.AccuralsFragmentPublicView;
import ru.alsano.app.util.CrashlyticsHelper;
import ru.alsano.app.util.FormattingUtil;
import ru.alsano.app.util.taldavel.TaldaVelData;

import sbp.payments.sdk.SBP;

/**
 * Screen that loads a policy's accruals, asks for confirmation and routes the payment to the web
 * form, TaldaVel, SBP or the Google Pay result, closing through the callback.
 */
public class AccuralsFragmentPublic extends BaseMvcFragment<AccuralsFragmentPublicView, AccuralsFragmentPublicModel>
        implements AccuralsFragmentPublicView, PaymentForm.Callback {

    /**
     * These fields are package-private so AccuralsFragmentPublicBundler.Parser.into can assign
     * them from the fragment arguments, and Bundler.inject runs in onViewCreated; a missing key
     * leaves the Java default (0 or null).
     */
    long policyId;
    long productId;
    long partnerId;
    /**
     * email and phone are the dialog's prefill values, are overwritten by setDataForGooglePay, and
     * email is the address named in the success message.
     */
    String email;
    String phone;

    /**
     * Used only to format the amount in the confirmation text and passed to AccrualDialog; it
     * stays 0.0 when the argument was not supplied.
     */
    double amountToPayInRoubles;

    /**
     * Must be set through setCallback before any error, cancel or result path runs, because each
     * of them calls finishAccuralScreen on it directly.
     */
    private Callback callback;
    /**
     * Set only after a non-Google-Pay dialog choice; while null, the EventService calls log "n/a"
     * and an amount of 0.
     */
    private Accrual lastPaidAccrual;
    FragmentAccuralsPublicBinding binding;
    /**
     * Set only by setDataForGooglePay and read by the token branch in onResume, which passes it to
     * initiatePayment as it stands, null included.
     */
    private Accrual accrual;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    /**
     * Only records the choice; the Google Pay payment itself starts later in onResume when a
     * "token" argument is present.
     */
    public void setDataForGooglePay(Accrual accrual, String email, String phone) {
        this.email = email;
        this.phone = phone;
        this.accrual = accrual;
    }

    public interface Callback {
        void finishAccuralScreen();
    }

    @Override
    public Class<AccuralsFragmentPublicModel> getViewModelClass() {
        return AccuralsFragmentPublicModel.class;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is the only handle to the spinner and payment form, so every view method here
        // assumes onCreateView has already run.
        binding = FragmentAccuralsPublicBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before loadAccruals so policyId, productId and partnerId hold the
        // argument values, and the view is registered first so the model's results have somewhere
        // to go.
        Bundler.inject(this);
        binding.paymentForm.setCallback(this);
        setModelView(this);
        getViewModel().loadAccruals(policyId, productId, partnerId);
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
    public void showError(AppError error) {
        // Closing the error dialog always ends the screen.
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.finishAccuralScreen();
            }
        });
    }

    @Override
    public void displayAccrual(final Accrual accrual) {
        // A null accrual is ignored and the screen stays as it is, with no dialog.
        if (accrual == null) {
            return;
        }

        // When checkLastPayment rejects this accrual's payment key, the user is told a payment for
        // this policy is still being processed, and the screen closes when the message is
        // dismissed.
        if (!App.getSettings().checkLastPayment(accrual.paymentKey())){
            showMessage("В настояший момент производится обработка платежа по этому полису. " +
                    "Подождите несколько минут для завершения транзакции.",
                    new BaseActivity.DialogCloseCallback() {
                @Override
                public void onDialogClosed() {
                    callback.finishAccuralScreen();
                }
            });
            return;
        }

        // Payment types are fetched for the accrual's policy; a null result shows nothing and does
        // not close the screen.
        getViewModel().setPaymentTypes(accrual.getPolicyId(), paymentTypes -> {
            if (paymentTypes != null) {
                showDialogPayment(accrual, paymentTypes);
            }
        });
    }

    private void showDialogPayment(Accrual accrual, List<JsonObject> paymentTypes) {
        // The confirmation text carries the policy number (empty when null) and the amount
        // formatted in "RUR", and the dialog is prefilled with the current phone and email.
        new AccrualDialog(getActivity())
                .showDialog(getString(R.string.online_payment_confirmation,
                        accrual.getPolicyNumber() != null ? accrual.getPolicyNumber() : "",
                        FormattingUtil.formatAmount(amountToPayInRoubles, "RUR")),
                        phone, email, new AccrualDialog.Callback() {

                            @Override
                            public void onProcess(String email, String phone, String paymentMethod, TaldaVelInfo taldaVelInfo) {
                                // The token argument is null here because only the Google Pay path
                                // in onResume supplies one; lastPaidAccrual is then recorded for
                                // the event logging in the result callbacks.
                                getViewModel().initiatePayment(accrual, email, phone, null, paymentMethod, taldaVelInfo);
                                lastPaidAccrual = accrual;
                            }

                            @Override
                            public void onProcessGooglePay(String email, String phone) {
                                setDataForGooglePay(accrual, email, phone);
                            }

                            @Override
                            public void onCancel() {
                                callback.finishAccuralScreen();
                            }
                        }, amountToPayInRoubles,
                        paymentTypes);
    }

    @Override
    public void onPayment(PaymentInfo resp, Accrual accrual, String email, String phone, TaldaVelInfo taldaVelInfo) {

        // Branch order matters: TaldaVel first, then the email and phone pair picks the flow. Both
        // null opens the web form, only email null means SBP, only phone null means Google Pay;
        // both set does nothing.
        if (taldaVelInfo != null) {

            // For TaldaVel the bank invoice id is taken from the payment URL; a null or empty URL
            // shows and logs a payment error instead.
            String url = resp.getPaymentUrl();

            if (url != null && !TextUtils.isEmpty(url)) {

                TaldaVelData.BANKINVOICEID = url.split("=")[1].split("&")[0];

                initTaldaVel(TaldaVelData.BANKINVOICEID);

            } else {
                showError(new AppError(getString(R.string.payment_error)));
                CrashlyticsHelper.logException(new AppError(getString(R.string.payment_error)));
            }

        } else {
            if (email == null && phone == null) {
                // The embedded form gets three return URLs from resources (success, failure, none)
                // and the accrual's payment key; its outcomes come back through
                // onPaymentCompleted, onPaymentFailed, onPaymentNone, onPaymentRedirect and
                // onGatewayError.
                binding.paymentForm.startPayment(resp.getPaymentUrl(),
                        App.getContext().getString(R.string.reso_url_paymentgatweay_success),
                        App.getContext().getString(R.string.reso_url_paymentgatweay_failure),
                        App.getContext().getString(R.string.reso_url_paymentgatweay_none),
                        accrual.paymentKey()
                );
            } else {
                if (email == null) {
                    initSBP(resp);
                } else {
                    if (phone == null) {
                        onPaymentCompletedGooglePay(resp);
                    }
                }
            }

        }
    }

    private void initTaldaVel(String bankInvoiceId) {
        // A null or empty id shows and logs the payment error without trying to open the bank app.
        if (bankInvoiceId != null && !TextUtils.isEmpty(bankInvoiceId)) {
            try {

                // Any exception from opening the bank app is turned into the same error dialog and
                // log entry.
                App.getSberbankOnlineManager().openSberbankOnline(requireContext(), bankInvoiceId);

            } catch (Exception e) {

                showError(new AppError(getString(R.string.payment_error)));
                CrashlyticsHelper.logException(new AppError(getString(R.string.payment_error)));

            }
        } else {
            showError(new AppError(getString(R.string.payment_error)));
            CrashlyticsHelper.logException(new AppError(getString(R.string.payment_error)));
        }
    }

    private void initSBP(PaymentInfo paymentInfo) {
        // For SBP the payment URL itself is passed on as the bank invoice id; a null URL shows and
        // logs an error.
        if (paymentInfo.getPaymentUrl() != null) {
            try {
                showBankSelector(paymentInfo.getPaymentUrl());
            } catch (Exception e) {
                showMessage(getString(R.string.payment_error));
                CrashlyticsHelper.logException(new AppError(getString(R.string.payment_error)));
            }
        } else {
            showError(new AppError(getString(R.string.payment_error)));
            CrashlyticsHelper.logException(new AppError(getString(R.string.payment_error)));
        }
    }

    private void showBankSelector(String bankInvoiceId) {
        // The child fragment manager ties the bottom sheet to this fragment rather than to the
        // activity.
        SBP.INSTANCE.showBankSelectorBottomSheetDialog(getChildFragmentManager(), bankInvoiceId);
    }

    private void hidePaymentForm() {
    }

    @Override
    public void onPaymentCompleted(String transactionId) {
        hidePaymentForm();
        // Success is reported to the model and logged before the message; policyId is narrowed to
        // int for EventService.
        getViewModel().successPayment(transactionId);
        EventService.logPayment((int) policyId,
                lastPaidAccrual != null ? lastPaidAccrual.getInsuranceType() : "n/a",
                lastPaidAccrual != null ? lastPaidAccrual.getAmountToPayInRoubles() : 0,
                true);

        App.getDataController().getClient().flushCache();
        showMessage("Спасибо, оплата успешно проведена! Полис будет отправлен на " + email
                , new BaseActivity.DialogCloseCallback() {
                    @Override
                    public void onDialogClosed() {
                        // Dismissing closes this screen and then all activities tagged Travel; the
                        // cast expects the host to be a BaseActivity.
                        callback.finishAccuralScreen();
                        ((BaseActivity) getActivity()).finishAllInstancesByTags(BaseActivity.Tag.Travel);
                    }
                });
    }

    @Override
    public void onPaymentCompletedGooglePay(PaymentInfo paymentInfo) {
        // Returns silently when detached, since getString needs a context and no message could be
        // shown.
        if (getContext() == null) return;
        // The message defaults to payment_completed and is replaced by the response's payment URL
        // field when the response carries one.
        String transactionId = getString(R.string.payment_completed);

        if (paymentInfo != null && paymentInfo.getPaymentUrl() != null) {
            transactionId = paymentInfo.getPaymentUrl();
        }

        showMessage(transactionId, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.finishAccuralScreen();
            }
        });
    }

    @Override
    public void onPaymentFailed(String transactionId) {
        hidePaymentForm();
        // The model and the event log are told about the failure before the context check, so both
        // still happen when the fragment is detached; only the message is skipped.
        getViewModel().failPayment(transactionId);
        EventService.logPayment((int) policyId,
                lastPaidAccrual != null ? lastPaidAccrual.getInsuranceType() : "n/a",
                lastPaidAccrual != null ? lastPaidAccrual.getAmountToPayInRoubles() : 0,
                false);

        if (getContext() == null) return;

        showMessage(R.string.payment_failed, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.finishAccuralScreen();
            }
        });
    }

    @Override
    public void onPaymentNone() {
        // Handled like a failure except that the model is not notified.
        hidePaymentForm();
        EventService.logPayment((int) policyId,
                lastPaidAccrual != null ? lastPaidAccrual.getInsuranceType() : "n/a",
                lastPaidAccrual != null ? lastPaidAccrual.getAmountToPayInRoubles() : 0,
                false);

        if (getContext() == null) return;

        showMessage(R.string.payment_failed, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.finishAccuralScreen();
            }
        });
    }

    @Override
    public void onPaymentRedirect(String url) {
        // The redirect is logged as a successful payment before the URL is opened, and the screen
        // closes whether or not the external view could be started.
        EventService.logPayment((int) policyId,
                lastPaidAccrual != null ? lastPaidAccrual.getInsuranceType() : "n/a",
                lastPaidAccrual != null ? lastPaidAccrual.getAmountToPayInRoubles() : 0,
                true);
        try {
            if (getActivity() != null) {
                getActivity().startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(url))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            App.showToast("Переадресация оплаты", false);
        } catch (Exception e) {
            App.showToast("Переадресация оплаты не удалась", true);
        }
        callback.finishAccuralScreen();
    }

    @Override
    public void onGatewayError(int code, String message, String url) {
        hidePaymentForm();

        if (getContext() == null) return;

        // A non-zero code shows the formatted gateway error and closes the screen on dismissal;
        // code 0 shows the message followed by payment_error and leaves the screen open.
        if (0 != code) {
            showMessage(getString(R.string.payment_gateway_error, code + "", message),
                    new BaseActivity.DialogCloseCallback() {
                        @Override
                        public void onDialogClosed() {
                            callback.finishAccuralScreen();
                        }
                    });
        } else {
            showMessage(message + getString(R.string.payment_error));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is removed right after it is read, so a later onResume does not start the same
        // Google Pay payment a second time; any exception shows a payment error and is logged.
        Bundle args = getArguments();
        if (args != null) {
            try {
                // A "token" argument triggers the Google Pay payment once and is then removed
                // from the arguments, using the accrual, email and phone kept by
                // setDataForGooglePay.
                String extraToken = args.getString("token", null);

                if (extraToken != null) {
                    args.remove("token");
                    getViewModel().initiatePayment(accrual, email, phone, extraToken, null, null);
                }

            } catch (Exception e) {
                showMessage(getString(R.string.payment_error));
                CrashlyticsHelper.logException(e);
            }
        }
    }
}
