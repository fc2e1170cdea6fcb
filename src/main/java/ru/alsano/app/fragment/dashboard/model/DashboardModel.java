/*
 * View model for the dashboard screen. Once a view is bound, it switches the view between
 * logged-in and guest mode based on stored settings, then loads advertising banners; it repeats
 * this on login and logout events from the app event bus. It registers with the bus in onCreate
 * and unregisters in onDestroy, so its main-thread handlers run only while the model is alive.
 * Notification loading counts unread entries for the view, and a read-all event resets the view to
 * an empty list with zero unread. Every view call is guarded by a null check because callbacks may
 * arrive after the view is unbound.
 */
package ru.alsano.app.fragment.dashboard.model;

import android.os.Bundle;
import android.util.Log;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.CallPhonesCallback;
import ru.alsano.app.data.dao.GetAdsCallback;
import ru.alsano.app.data.dao.GetNotificationsCallback;
import ru.alsano.app.data.dto.Banner;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.event.notification.AllNotificationsWasReadByUserEevent;
import ru.alsano.app.event.notification.NewNotificationsReceivedEvent;
import ru.alsano.app.event.user.LoginEvent;
import ru.alsano.app.event.user.LogoutEvent;
import ru.alsano.app.fragment.dashboard.view.DashboardView;

public class DashboardModel extends AbstractViewModel<DashboardView> {

    /**
     * Last banner list delivered by the data controller; null until the first successful load, and
     * shown at once on later loads before the fresh request returns.
     */
    List<Banner> ads;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle arguments) {
        super.onCreate(savedInstanceState, arguments);
        // Subscribing here rather than in onBindView means events still arrive while no view is
        // bound; the handlers then do nothing, because each path checks getView first.
        App.subscribe(this);
    }

    @Override
    public void onBindView(DashboardView view) {
        super.onBindView(view);
        // Each bind re-applies the login mode and the ads, so a recreated view gets its state
        // back.
        initModel();
    }

    @Override
    public void onDestroy() {
        App.unsubscribe(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        initModel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationsReceived(NewNotificationsReceivedEvent event) {
        loadNotifications();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllNotificationsWasRead(AllNotificationsWasReadByUserEevent event) {
        // Resets the view without a server request: an empty list and zero unread.
        if (getView() != null)
            getView().showNotifications(new ArrayList<ResoNotification>(), 0);
    }

    public void loadNotifications() {
        App.getDataController().getNotifications(new GetNotificationsCallback() {
            @Override
            public void onNotificationsLoaded(List<ResoNotification> notifications) {
                if (getView() != null) {
                    // Counts entries not yet read; for example, five notifications of which two
                    // were read give unread = 3.
                    int unread = 0;
                    for (ResoNotification entry : notifications) {
                        if (!entry.wasRead())
                            unread++;
                    }
                    getView().showNotifications(notifications, unread);
                }
            }

            @Override
            public void onError(AppError error) {
                // The error is only logged, so the view keeps whatever it showed before.
                Log.e("MainActivityModel", String.format("Error loading latest notifications from server: %s",
                        error != null ? error.getMessage() : "null"));
            }
        });
    }

    private void initModel() {
        if (getView() != null) {
            // The mode is taken from persisted system settings, so it reflects the state after the
            // login or logout event that triggered the call.
            if (App.getSettings().getSystemSettings().isLoggedIn()) {
                getView().activateLoggedInMode(App.getSettings().getSystemSettings().getProfile());
            } else {
                getView().activateGuestMode();
            }
            loadAds();
        }
    }

    private void loadAds() {
        // Cached banners are shown first so the view is not empty while the request is in flight;
        // the callback then replaces them.
        if (ads != null && getView() != null)
            getView().showAds(ads);
        App.getDataController().getAds(new GetAdsCallback() {
            @Override
            public void onAdsLoaded(List<Banner> banners) {
                // Stored even when no view is bound, so the next bind can show them immediately.
                ads = banners;
                if (getView() != null)
                    getView().showAds(ads);
            }

            @Override
            public void onError(AppError error) {
                Log.e("DashboardModel", String.format("Error loading Reso ads: %s", error != null ? error.getMessage() : "null"));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        initModel();
    }

    public void loadPhonesToCall() {
        if (getView() != null) {
            // Both callbacks hide this progress indicator before showing either the chooser or the
            // error.
            getView().showProgress();
            App.getDataController().getCallPhones(new CallPhonesCallback() {
                @Override
                public void onPhonesReceived(List<CallPhone> phones) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showPhonesToCallChooser(phones);
                    }
                }

                @Override
                public void onError(AppError error) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showError(error);
                    }
                }
            });
        }
    }
}
