/*
 * Declares what a dashboard screen must show for its view model: notifications with a separately
 * passed count, signed-in or guest mode, banner ads, progress, a chooser of phones to call, and
 * errors.
 */
package ru.alsano.app.fragment.dashboard.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.Banner;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.data.model.AppError;

public interface DashboardView extends IView {


    void showNotifications(List<ResoNotification> resoNotifications, int Size);

    void activateLoggedInMode(UserProfile profile);
    void activateGuestMode();

    void showAds(List<Banner> ads);

    void showProgress();
    void hideProgress();

    void showPhonesToCallChooser(List<CallPhone> phones);

    void showError(AppError error);
}
