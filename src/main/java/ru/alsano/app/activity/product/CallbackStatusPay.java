/*
 * A single-method callback that reports a payment status as a boolean success flag.
 */
package ru.alsano.app.activity.product;

public interface CallbackStatusPay {
    void statusPay(boolean success);
}
