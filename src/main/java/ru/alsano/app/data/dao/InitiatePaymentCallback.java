/*
 * Listener that receives the PaymentInfo of an initiated payment, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.dto.PaymentInfo;
import ru.alsano.app.data.model.AppError;

public interface InitiatePaymentCallback {
    void onPaymentInitiated(PaymentInfo paymentInfo);
    void onError(AppError error);
}
