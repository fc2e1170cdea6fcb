/*
 * Reports either the loaded payment types as Gson objects or an AppError.
 */
package ru.alsano.app.fragment.products;

import com.google.gson.JsonObject;

import java.util.List;

import ru.alsano.app.data.model.AppError;

public interface ICallbackLoadTypesPay {
    public void onLoadTypes(List<JsonObject> listPaymentTypes);
    public void onError(AppError error);
}
