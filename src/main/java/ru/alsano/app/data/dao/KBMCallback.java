/*
 * Listener that receives a KBMResponse calculation result, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.dto.kbm.KBMResponse;
import ru.alsano.app.data.model.AppError;

public interface KBMCallback {
    void onKBMCalcLoaded(KBMResponse result);
    void onError(AppError error);
}
