/*
 * Contract that FranchisePaymentFragmentModel drives: progress, errors, the franchise's amount due
 * and policy number, and the payment result.
 */
package ru.alsano.app.fragment.products.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.dto.PaymentInfo;
import ru.alsano.app.data.dto.TaldaVelInfo;
import ru.alsano.app.data.model.AppError;

public interface FranchisePaymentFragmentView extends IView {

    void showProgress();

    void hideProgress();

    void showError(AppError error);

    void setDefaultAmountToPay(double amountDue);

    void setPolicyNumber(String policyNumber);

    /**
     * Receives the ids and payment inputs echoed back with the PaymentInfo, so the view needs no
     * copy of its own.
     */
    void onShowPaymentUrl(PaymentInfo paymentInfo, long policyId, long productId, String tokenGooglePay, String sbp, TaldaVelInfo taldaVelInfo);
}
