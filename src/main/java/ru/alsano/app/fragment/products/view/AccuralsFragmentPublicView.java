/*
 * Contract for a public accrual screen's view: progress, errors, showing one accrual, and two
 * payment outcomes, one taking only a Google Pay result.
 */
package ru.alsano.app.fragment.products.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.dto.Accrual;
import ru.alsano.app.data.dto.PaymentInfo;
import ru.alsano.app.data.dto.TaldaVelInfo;
import ru.alsano.app.data.model.AppError;

public interface AccuralsFragmentPublicView extends IView {

    void showProgress();

    void hideProgress();

    void showError(AppError error);

    void displayAccrual(Accrual accrual);

    void onPaymentCompletedGooglePay(PaymentInfo paymentInfo);

    /**
     * Gets the payment request's inputs back together with its PaymentInfo and the accrual.
     */
    void onPayment(PaymentInfo paymentInfo, Accrual claim, String tokenGooglePay, String sbp, TaldaVelInfo taldaVelInfo);
}
