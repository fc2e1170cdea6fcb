/*
 * Three outcomes of an evacuation request: a phone, no result, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.model.AppError;

public interface EvacuationCallback {

    void onEvacuationSuccess(String phone);

    void onEvacuationNoResult();

    void onError(AppError error);
}
