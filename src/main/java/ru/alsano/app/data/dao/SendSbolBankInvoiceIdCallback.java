/*
 * Listener that receives the PaymentInfo after sending an invoice id, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.dto.PaymentInfo;
import ru.alsano.app.data.model.AppError;

public interface SendSbolBankInvoiceIdCallback {
    void onSuccess(PaymentInfo result);
    void onError(AppError error);
}
