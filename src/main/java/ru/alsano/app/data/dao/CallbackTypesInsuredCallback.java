/*
 * Receives the loaded CallbackInsured list, or an AppError if the request fails.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.CallbackInsured;
import ru.alsano.app.data.model.AppError;

public interface CallbackTypesInsuredCallback {

    void onCallbackTypesInsured(List<CallbackInsured> callbackTypesInsured);

    void onError(AppError error);
}
