/*
 * Builds a payment-method picker shown inside a MaterialDialog. configure inflates the layout,
 * adds an email validator, prefills the email from the stored profile and routes each click to
 * onClick. showDialog stores the callback and amount, shows or hides the phone field, applies the
 * flags from the first buttons_pay entry to the Google Pay, SBP and TaldaVel rows, then opens a
 * dialog that cannot be cancelled. Each pay button first validates the email, and the phone when
 * it is visible, then reports the choice through Callback; Google Pay also starts a payment
 * request whose result goes back to the hosting Activity.
 */
package ru.alsano.app.fragment.products.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.TransitionManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import ru.alsano.app.R;
import ru.alsano.app.component.text.validators.EmailValidator;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.Accrual;
import ru.alsano.app.data.dto.TaldaVelInfo;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.databinding.DialogAccuralBinding;
import ru.alsano.app.util.ValidationUtil;
import ru.alsano.app.util.google_pay.Constants;
import ru.alsano.app.util.google_pay.PaymentsUtil;
import ru.alsano.app.util.robotools.RTKeyboard;

public class AccrualDialog extends FrameLayout implements View.OnClickListener {

    /**
     * Assigned by showDialog. The dismiss calls in onClick depend on showDialog having run first.
     */
    private MaterialDialog dialog;
    public Callback callback;

    public AccrualDialog(@NonNull Context context) {
        super(context);
        configure();
    }

    public AccrualDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public AccrualDialog(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    public AccrualDialog(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        configure();
    }

    private DialogAccuralBinding binding;
    private PaymentsClient paymentsClient;

    /**
     * Amount in roubles passed to showDialog. requestPayment scales it into whole minor units for
     * the Google Pay request.
     */
    private Double amountFromAccrualsFragment;


    private void configure() {
        // With attachToRoot true the inflated layout becomes a child of this FrameLayout. The
        // dialog later takes the whole view as its custom view.
        binding = DialogAccuralBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.emailField.addValidator(
                new EmailValidator(
                        getContext().getString(R.string.specify_email)
                )
        );

        // The label text contains an HTML anchor. fromHtml only styles the link; the movement
        // method set below makes it respond to taps.
        binding.infoLabel.setText(
                Html.fromHtml(
                        "Для отправки <a href=\"http://www.consultant.ru/document/Cons_doc_LAW_42359/5c5a909568a200c14a12127e346d841fdc0da27e/\">квитанции</a> об оплате заполните следующую информацию:"
                )
        );
        binding.infoLabel.setMovementMethod(LinkMovementMethod.getInstance());

        // The email is prefilled only from a non-empty profile email that does not equal the text
        // "Нет данных" in any letter case. showDialog may still overwrite it with an email from
        // the caller.
        UserProfile profile = App.getSettings().getSystemSettings().getProfile();
        if (profile != null && !TextUtils.isEmpty(profile.getEmail()) && !"Нет данных".equalsIgnoreCase(profile.getEmail()))
            binding.emailField.setText(profile.getEmail());
        // getContext() must be an Activity, here and in the Google Pay calls, because it is cast
        // without a check.
        paymentsClient = PaymentsUtil.createPaymentsClient((Activity) getContext());

        // The hint toggles and pay buttons all share this view as their listener, and onClick
        // tells them apart by view id.
        binding.taldaVelHint.setOnClickListener(this);
        binding.sbpPayHint.setOnClickListener(this);
        binding.cardPayHint.setOnClickListener(this);
        binding.googlePayHint.setOnClickListener(this);
        // The buttons are bound include layouts, so the listener is set on their root view, and
        // onClick matches that root's id.
        binding.btnCancel.getRoot().setOnClickListener(this);
        binding.googlePayButton.getRoot().setOnClickListener(this);
        binding.cardPayButton.getRoot().setOnClickListener(this);
        binding.sbpPayButton.getRoot().setOnClickListener(this);
        binding.taldaVelButton.getRoot().setOnClickListener(this);
    }

    /**
     * Asks Google Pay whether the user can pay. The row keeps its current visibility until the
     * asynchronous answer arrives, and a null request JSON or a failed task leaves it unchanged.
     */
    private void possiblyShowGooglePayButton() {
        final JSONObject isReadyToPayJson = PaymentsUtil.getIsReadyToPayRequest();
        if (isReadyToPayJson == null) {
            return;
        }

        // The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
        // OnCompleteListener to be triggered when the result of the call is known.
        IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString());
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        // A listener registered with an Activity is removed when that Activity stops, so a late
        // answer does not reach a screen that has gone.
        task.addOnCompleteListener((Activity) getContext(),
                task1 -> {
                    if (task1.isSuccessful()) {
                        setGooglePayAvailable(task1.getResult());
                    }
                });
    }

    /**
     * GONE hides the Google Pay row and also removes its space from the layout, which INVISIBLE
     * would not do.
     */
    private void setGooglePayAvailable(boolean available) {
        if (available) {
            binding.rlGooglePayButton.setVisibility(VISIBLE);
        } else {
            binding.rlGooglePayButton.setVisibility(GONE);
        }
    }

    // This method is called when the Pay with Google button is clicked.
    private void requestPayment(View view, String email, String phone) {
        // The callback is told before the request is built, so it fires even when the request JSON
        // comes back null and no payment sheet opens.
        this.callback.onProcessGooglePay(email, phone);
        // Math.round picks the nearest long. A floating-point product just under a whole number,
        // such as 9999.9999, therefore gives 10000 rather than being cut to 9999.
        long priceCents = Math.round(amountFromAccrualsFragment * PaymentsUtil.CENTS_IN_A_UNIT);

        JSONObject paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(priceCents);
        if (paymentDataRequestJson == null) {
            return;
        }
        PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString());

        Task<PaymentData> futurePaymentData = paymentsClient.loadPaymentData(request);

        // resolveTask shows the Google Pay sheet and delivers the outcome to the Activity's
        // onActivityResult under LOAD_PAYMENT_DATA_REQUEST_CODE. This view does not receive the
        // result itself.
        AutoResolveHelper.resolveTask(futurePaymentData, (Activity) getContext(), LOAD_PAYMENT_DATA_REQUEST_CODE);
    }

    public void showDialog(String title, Callback callback, Accrual accrual, List<JsonObject> buttons_pay) {
        this.callback = callback;
        // Passes null for both phone and email. The phone field is then hidden, the profile
        // prefill stays, and the amount comes from the accrual.
        this.showDialog(title, null, null, callback, accrual.getAmountToPayInRoubles(), buttons_pay);
    }

    public void showDialog(String title, String phone, String email, Callback callback, Double amountFromAccrualsFragment, List<JsonObject> buttons_pay) {
        this.callback = callback;
        this.amountFromAccrualsFragment = amountFromAccrualsFragment;

        // Only non-empty values overwrite a field, so a null or empty email keeps the prefill from
        // configure.
        if (!TextUtils.isEmpty(email)) binding.emailField.setText(email);
        if (!TextUtils.isEmpty(phone)) binding.phoneField.setText(phone);

        // Visibility depends on null, not on emptiness. An empty phone string shows a blank field,
        // and the pay handlers then validate it.
        binding.phoneField.setVisibility(phone == null ? GONE : VISIBLE);
        binding.text.setText(title);


        //Изменение кнопок для оплаты

        setButtonsPay(buttons_pay);


        // With autoDismiss(false) and cancelable(false), back presses and outside taps do nothing;
        // only the dismiss calls in onClick close the dialog. The second customView argument wraps
        // this view in a scroll view.
        dialog = new MaterialDialog.Builder(getContext())
                .autoDismiss(false)
                .cancelable(false)
                .customView(this, true)
                .showListener(dialog -> {
                    // The keyboard opens only when no email was prefilled.
                    if (TextUtils.isEmpty(binding.emailField.getText()))
                        RTKeyboard.showKeyboard(binding.emailField);
                })
                .show();
    }

    private void setMerchant(String IDMERCHANT) {
        // Writes to a static map that every instance shares, so the id stays in place for later
        // dialogs. Objects.equals skips the put when the value is unchanged, including a null id
        // against a missing key.
        if (!Objects.equals(Constants.PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS.get("gatewayMerchantId"), IDMERCHANT))
            Constants.PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS.put("gatewayMerchantId", IDMERCHANT);
    }

    private void setGateway(String IDGATEWAY) {
        if (!Objects.equals(Constants.PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS.get("gateway"), IDGATEWAY))
            Constants.PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS.put("gateway", IDGATEWAY);
    }

    /**
     * Reads only the first entry of buttons_pay. A null list, or a null first entry, leaves every
     * row with its current visibility.
     */
    private void setButtonsPay(List<JsonObject> buttons_pay) {
        if (buttons_pay != null) {
            JsonObject button_pay = buttons_pay.get(0);
            if (button_pay != null) {
                //GooglePay
                setGateway(button_pay.get("IDGATEWAY").getAsString());
                String idmerchant = button_pay.get("IDMERCHANT").getAsString();
                // Google Pay needs both a non-empty IDMERCHANT and a non-empty LGOOGLEPAY. For
                // example, an IDMERCHANT of "" hides the row whatever the flag says.
                if (idmerchant != null && !(TextUtils.isEmpty(idmerchant)) && button_pay.get("LGOOGLEPAY") != null && !(TextUtils.isEmpty(button_pay.get("LGOOGLEPAY").getAsString()))) {
                    if (button_pay.get("LGOOGLEPAY").getAsBoolean()) {
                        setMerchant(idmerchant);
                        // A true flag alone does not show the row; visibility still waits for the
                        // asynchronous isReadyToPay answer.
                        possiblyShowGooglePayButton();
                    } else {
                        setGooglePayAvailable(false);
                    }
                } else {
                    //Что-то не то с параметрами прячем кнопку
                    setGooglePayAvailable(false);
                }

                //sbp
                if (button_pay.get("LSBP") != null && !(TextUtils.isEmpty(button_pay.get("LSBP").getAsString()))) {
                    // An absent or empty LSBP leaves the SBP row as it was. Otherwise the flag
                    // alone decides whether it shows.
                    if (button_pay.get("LSBP").getAsBoolean())
                        binding.rlSbpPayButton.setVisibility(View.VISIBLE);
                    else
                        binding.rlSbpPayButton.setVisibility(View.GONE);
                }

                if (button_pay.get("LSBERPAY") != null && !(TextUtils.isEmpty(button_pay.get("LSBERPAY").getAsString()))) {
                    if (button_pay.get("LSBERPAY").getAsBoolean()) {
                        // TaldaVel is shown only when the flag is true and the Sberbank Online app
                        // is installed. An absent or empty flag leaves the row's layout visibility
                        // unchanged.
                        if (App.getSberbankOnlineManager().isSberbankOnlineInstalled(getContext()))
                            binding.rlTaldaVelButton.setVisibility(View.VISIBLE);
                        else
                            binding.rlTaldaVelButton.setVisibility(View.GONE);
                    } else
                        binding.rlTaldaVelButton.setVisibility(View.GONE);

                }
            }
        }

    }

    /**
     * Receives the user's choice. systemName is "RcbPayments" for SBP and null otherwise.
     * taldaVelData is non-null only for TaldaVel.
     */
    public interface Callback {
        void onProcess(String email, String phone, String systemName, TaldaVelInfo taldaVelData);

        /**
         * Called from requestPayment before the payment sheet opens, not when a payment succeeds.
         */
        void onProcessGooglePay(String email, String phone);

        /**
         * Called only from the cancel button, after the dialog is dismissed and the toast is
         * shown.
         */
        void onCancel();
    }

    @Override
    public void onClick(View v) {
        // Each hint branch sets its text, toggles its own view, then hides whichever of the other
        // hint views are visible.
        if (v.getId() == R.id.sbpPayHint) {
            binding.textViewSbpPayHint.setText(R.string.text_sbp_hint);
            setVisibilityTextHint(binding.textViewSbpPayHint);
            //сворачиваем соседние текстхинты

            if (binding.scrollTextCardPayHint.getVisibility() == VISIBLE)
                binding.scrollTextCardPayHint.setVisibility(GONE);
            if (binding.textViewGooglePayHint.getVisibility() == VISIBLE)
                binding.textViewGooglePayHint.setVisibility(GONE);
            if (binding.scrollTextTaldaVelHint.getVisibility() == VISIBLE)
                binding.scrollTextTaldaVelHint.setVisibility(GONE);

        } else if (v.getId() == R.id.taldaVelHint) {
            binding.textViewTaldaVelHint.setText(R.string.text_taldavel_hint);
            // The toggled view here is the scroll container, but the collapse checks in the other
            // branches look at textViewTaldaVelHint. The two views must stay in step for those
            // checks to collapse it.
            setVisibilityTextHint(binding.scrollTextTaldaVelHint);
            //сворачиваем соседние текстхинты

            if (binding.textViewSbpPayHint.getVisibility() == VISIBLE)
                binding.textViewSbpPayHint.setVisibility(GONE);
            if (binding.textViewGooglePayHint.getVisibility() == VISIBLE)
                binding.textViewGooglePayHint.setVisibility(GONE);
            if (binding.scrollTextCardPayHint.getVisibility() == VISIBLE)
                binding.scrollTextCardPayHint.setVisibility(GONE);
        } else if (v.getId() == R.id.cardPayHint) {
            binding.textViewCardPayHint.setText(R.string.text_card_pay_hint);
            setVisibilityTextHint(binding.scrollTextCardPayHint);
            //сворачиваем соседние текстхинты

            if (binding.textViewSbpPayHint.getVisibility() == VISIBLE)
                binding.textViewSbpPayHint.setVisibility(GONE);
            if (binding.textViewGooglePayHint.getVisibility() == VISIBLE)
                binding.textViewGooglePayHint.setVisibility(GONE);
            if (binding.scrollTextTaldaVelHint.getVisibility() == VISIBLE)
                binding.scrollTextTaldaVelHint.setVisibility(GONE);
        } else if (v.getId() == R.id.googlePayHint) {
            binding.textViewGooglePayHint.setText(R.string.text_googlepay_hint);
            setVisibilityTextHint(binding.textViewGooglePayHint);
            //сворачиваем соседние текстхинты

            if (binding.textViewSbpPayHint.getVisibility() == VISIBLE)
                binding.textViewSbpPayHint.setVisibility(GONE);
            if (binding.scrollTextCardPayHint.getVisibility() == VISIBLE)
                binding.scrollTextCardPayHint.setVisibility(GONE);
            if (binding.scrollTextTaldaVelHint.getVisibility() == VISIBLE)
                binding.scrollTextTaldaVelHint.setVisibility(GONE);
        } else if (v.getId() == R.id.btn_cancel) {
            // Dismissing first means the toast and onCancel run with the dialog already closed.
            dialog.dismiss();
            App.showToast(getContext().getString(R.string.cancel_payment), true);
            if (callback != null)
                callback.onCancel();
        } else if (v.getId() == R.id.googlePayButton) {
            // Stays null and is passed as the phone when the phone field is hidden.
            String phone = null;
            // A failed email or phone check returns without dismissing, so the user can correct
            // the input in the open dialog.
            if (binding.emailField.validate()) {
                // The phone is checked only when its field is visible. A hidden field goes
                // straight to payment.
                if (binding.phoneField.getVisibility() != VISIBLE || ValidationUtil.validatePhone(binding.phoneField, binding.phoneField.getUnformattedPhone())) {
                    requestPayment(v, binding.emailField.getText().toString(), binding.phoneField.getVisibility() == VISIBLE ? binding.phoneField.getUnformattedPhone() : phone);
                    // Dismissed after requestPayment has handed the task to AutoResolveHelper.
                    dialog.dismiss();
                }
            }
        } else if (v.getId() == R.id.cardPayButton) {
            if (binding.emailField.validate()) {
                if (binding.phoneField.getVisibility() != VISIBLE || ValidationUtil.validatePhone(binding.phoneField, binding.phoneField.getUnformattedPhone())) {
                    if (callback != null)
                        callback.onProcess(binding.emailField.getText().toString(), binding.phoneField.getVisibility() == VISIBLE ? binding.phoneField.getUnformattedPhone() : null, null, null);
                    dialog.dismiss();
                }
            }
        } else if (v.getId() == R.id.sbpPayButton) {
            // SBP reports systemName "RcbPayments". This branch calls the callback without
            // dismissing the dialog.
            if (binding.emailField.validate()) {
                if (binding.phoneField.getVisibility() != VISIBLE || ValidationUtil.validatePhone(binding.phoneField, binding.phoneField.getUnformattedPhone())) {
                    if (callback != null)
                        callback.onProcess(binding.emailField.getText().toString(), binding.phoneField.getVisibility() == VISIBLE ? binding.phoneField.getUnformattedPhone() : null, "RcbPayments", null);
                }
            }
        } else if (v.getId() == R.id.taldaVelButton) {
            if (binding.emailField.validate()) {
                if (binding.phoneField.getVisibility() != VISIBLE || ValidationUtil.validatePhone(binding.phoneField, binding.phoneField.getUnformattedPhone())) {
                    // A new, empty TaldaVelInfo marks the TaldaVel choice; no other branch passes
                    // one.
                    if (callback != null)
                        callback.onProcess(binding.emailField.getText().toString(), binding.phoneField.getVisibility() == VISIBLE ? binding.phoneField.getUnformattedPhone() : null, null, new TaldaVelInfo());
                    dialog.dismiss();
                }
            }
        }

    }

    private void setVisibilityTextHint(View view) {
        // The transition must begin before the visibility change, so that the layout change inside
        // linearLayoutPay animates.
        TransitionManager.beginDelayedTransition(findViewById(R.id.linearLayoutPay));
        // Any state other than GONE, including INVISIBLE, counts as open and becomes GONE.
        if (view.getVisibility() == GONE) {
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }

    private void displayToast(String message) {
        App.showToast(message, true);
    }

    /**
     * Request code given to AutoResolveHelper. The Google Pay result reaches the hosting
     * Activity's onActivityResult under this value.
     */
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;

}
