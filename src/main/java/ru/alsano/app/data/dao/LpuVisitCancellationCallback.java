/*
 * Listener told that a visit was cancelled, or given an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.model.AppError;

public interface LpuVisitCancellationCallback {
    void onLpuVisitWasCancelled();
    void onError(AppError error);
}
