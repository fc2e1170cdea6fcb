/*
 * Listener that receives the loaded LpuInsured list, or an AppError when loading fails.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.LpuInsured;
import ru.alsano.app.data.model.AppError;

public interface LpuInsuredListCallback {
    void onLpuInsuredLoaded(List<LpuInsured> lpuInsuredList);
    void onError(AppError error);
}
