/*
 * Receives the loaded ResoNotification list, or an AppError if loading fails.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.data.model.AppError;

public interface GetNotificationsCallback {

    void onNotificationsLoaded(List<ResoNotification> notifications);

    void onError(AppError error);
}
