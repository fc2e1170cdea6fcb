/*
 * Receives a CheckupRegisterResult from a checkup registration request, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.dto.CheckupRegisterResult;
import ru.alsano.app.data.model.AppError;

public interface CheckupRegisterRequestCallback {

    void onCheckupRegisterResultResponse(CheckupRegisterResult result);

    void onError(AppError error);
}
