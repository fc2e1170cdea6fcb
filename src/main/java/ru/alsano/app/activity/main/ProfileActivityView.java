/*
 * Callbacks through which ProfileActivityModel hands results to whichever view is bound:
 * notifications with their unread count, the phones to choose from, load errors, and the restart
 * after logout.
 */
package ru.alsano.app.activity.main;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.data.model.AppError;

/**
 * View contract of ProfileActivityModel, shared by the profile screen and the screens that offer a
 * call to the call centre.
 */
public interface ProfileActivityView extends IView {

    void showPhonesToCallChooser(List<CallPhone> data);

    void showNotifications(List<ResoNotification> notifications, int unreadCount);

    void showError(AppError error);

    void onRestartAfterLogout();

}
