/*
 * Receives the loaded CallbackType list, or an AppError if the request fails.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.CallbackType;
import ru.alsano.app.data.model.AppError;

public interface CallbackTypesCallback {

    void onCallbackTypes(List<CallbackType> callbackTypes);

    void onError(AppError error);
}
