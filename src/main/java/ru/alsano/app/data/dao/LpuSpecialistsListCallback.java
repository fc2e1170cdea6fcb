/*
 * Listener that receives the loaded MedSpecialist list, or an AppError when loading fails.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.data.model.AppError;

public interface LpuSpecialistsListCallback {
    void onLpuSpecialistLoaded(List<MedSpecialist> specialists);
    void onError(AppError error);
}
