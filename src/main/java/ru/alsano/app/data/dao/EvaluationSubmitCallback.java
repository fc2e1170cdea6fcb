/*
 * Signals that an evaluation was submitted, or passes on an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.model.AppError;

public interface EvaluationSubmitCallback {

    void onEvaluationSubmitted();

    void onError(AppError error);
}
