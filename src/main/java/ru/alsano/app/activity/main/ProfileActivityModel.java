/*
 * Listens on the app event bus for as long as it exists and keeps its bound view up to date.
 * Notifications are loaded when a view binds, and again whenever new ones arrive or all are marked
 * read. A logout tells the view to restart. Call-centre phones are fetched only when
 * loadPhonesToCall is called. Every callback checks getView() first, because the view can be
 * unbound while a load is running.
 */
package ru.alsano.app.activity.main;

import android.os.Bundle;
import android.util.Log;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.CallPhonesCallback;
import ru.alsano.app.data.dao.GetNotificationsCallback;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.event.notification.AllNotificationsWasReadByUserEevent;
import ru.alsano.app.event.notification.NewNotificationsReceivedEvent;
import ru.alsano.app.event.user.LogoutEvent;

/**
 * View model of the profile screen and its helper screens: it reacts to logout, shows the
 * notifications with their unread count and loads the call-centre phones.
 */
public class ProfileActivityModel extends AbstractViewModel<ProfileActivityView> {

	@Override
	public void onCreate(Bundle arguments, Bundle savedInstanceState) {
		super.onCreate(arguments, savedInstanceState);

		// Registered on create and unregistered on destroy, so events reach it only during its
		// lifetime.
		App.subscribe(this);
	}

	@Override
	public void onDestroy() {
		App.unsubscribe(this);

		super.onDestroy();
	}

	@Override
	public void onBindView(final ProfileActivityView view) {
		super.onBindView(view);
		loadNotifications();
	}

	/**
	 * Delivered on the main thread, so the view can be touched directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLogout(final LogoutEvent event) {
		if (getView() != null) {
			getView().onRestartAfterLogout();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNotificationsReceived(final NewNotificationsReceivedEvent event) {
		// Both events reload the whole list, and the unread count is recomputed rather than
		// adjusted.
		loadNotifications();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAllNotificationsWasRead(final AllNotificationsWasReadByUserEevent event) {
		loadNotifications();
	}

	/**
	 * The unread count is the number of notifications whose wasRead() is false.
	 */
	private void loadNotifications() {
		App.getDataController().getNotifications(new GetNotificationsCallback() {
			@Override
			public void onNotificationsLoaded(List<ResoNotification> notifications) {
				if (getView() != null) {
					// Example: for three notifications of which one was read, unread ends at 2 and
					// both the list and 2 go to the view.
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
				// Errors are only logged, so the view keeps what it showed before; a null error is
				// logged as the text null.
				Log.e("ProfileActivityModel", String.format("Error loading notifications: %s",
						error != null ? error.getMessage() : "null"));
			}
		});
	}

	public void loadPhonesToCall() {
		// Without a bound view nothing is requested, since there would be nowhere to show the
		// result.
		if (getView() != null) {
			App.getDataController().getCallPhones(new CallPhonesCallback() {

				@Override
				public void onPhonesReceived(List<CallPhone> phones) {
					if (getView() != null) {
						getView().showPhonesToCallChooser(phones);
					}
				}

				@Override
				public void onError(AppError error) {
					if (getView() != null) {
						getView().showError(error);
					}
				}
			});
		}
	}
}
