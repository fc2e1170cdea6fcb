package ru.alsano.app.fragment.products.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.Accrual;
import ru.alsano.app.data.dto.PaymentInfo;
import ru.alsano.app.data.dto.TaldaVelInfo;
import ru.alsano.app.data.model.AppError;

/**
 * View contract for the accruals screen. It covers list display, errors, and the payment flow from
 * onPayment to onPaymentSuccessed.
 */
public interface AccuralsFragmentView extends IView {

    /**
     * Показать анимацию загрузки
     */
    void showProgress();

    /**
     * Скрыть анимацию
     */
    void hideProgress();

    /**
     * Показать полный список начислений
     */
    void displayAccruals(List<Accrual> list, boolean partial);

    /**
     * Показать полученную ошибку
     */
    void showError(AppError error);

    /**
     * Оплата начисления
     */
    void onPayment(PaymentInfo paymentInfo, Accrual accrual, String tokenGooglePay, String sbp, TaldaVelInfo taldaVelInfo);

    /**
     * Оплата начисления прошла успешно
     */
    void onPaymentSuccessed(PaymentInfo paymentInfo, boolean accrualId);

}
