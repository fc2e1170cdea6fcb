/*
 * Listener that receives the notification after it is marked read, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.data.model.AppError;

public interface MarkNotificationReadCallback {
    void onNotificationmarkedAsRead(ResoNotification resoNotification);
    void onError(AppError appError);
}
