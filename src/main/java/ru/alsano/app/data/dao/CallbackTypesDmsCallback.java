/*
 * Receives the loaded CallbackTypesDms list, or an AppError if the request fails.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.CallbackTypesDms;
import ru.alsano.app.data.model.AppError;

public interface CallbackTypesDmsCallback {

    void onCallbackTypesDms(List<CallbackTypesDms> callbackTypesDms);

    void onError(AppError error);
}
