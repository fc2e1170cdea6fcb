/*
 * Receives the results of a Dms clinic choice submission, or an AppError.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.DmsChoiceClinicSubmitResult;
import ru.alsano.app.data.model.AppError;

public interface DmsChoiceCallback {

    void onDmsChoiceClinicSubmit(List<DmsChoiceClinicSubmitResult> results);

    void onError(AppError error);
}
