/*
 * Receives the loaded DmsChoiceClinic list, or an AppError if loading fails.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.DmsChoiceClinic;
import ru.alsano.app.data.model.AppError;

public interface DmsChoiceClinicListCallback {

    void onDmsChoiceClinicLoaded(List<DmsChoiceClinic> clinicList);

    void onError(AppError error);
}
