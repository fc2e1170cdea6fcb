/*
 * Single hook that passes a list of payment-type Gson objects on for display.
 */
package ru.alsano.app.fragment.products;

import com.google.gson.JsonObject;

import java.util.List;

public interface ICallbackSendTypesPay {
    public void showPayment(List<JsonObject> listPaymentTypes);
}
