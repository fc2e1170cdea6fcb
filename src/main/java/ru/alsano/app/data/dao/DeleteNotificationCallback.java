/*
 * Receives the ResoNotification that was deleted, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.data.model.AppError;

public interface DeleteNotificationCallback {

    void onNotificationDeleted(ResoNotification notification);

    void onError(AppError error);
}
