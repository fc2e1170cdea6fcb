/*
 * Backs MainActivity with work that can outlast the view. It listens on the app event bus from
 * onCreate until onDestroy, turns a logout event into a restart of the main screen, and fetches
 * call phones for the chooser. Every result checks getView first, since the view may be unbound.
 */
package ru.alsano.app.activity.main;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.CallPhonesCallback;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.event.user.LogoutEvent;

public class MainActivityModel extends AbstractViewModel<MainActivityView> {

	@Override
	public void onCreate(Bundle saveState, Bundle arguments) {
		super.onCreate(saveState, arguments);

		// Must stay paired with the unsubscribe in onDestroy.
		App.subscribe(this);
	}

	@Override
	public void onDestroy() {
		App.unsubscribe(this);

		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLogout(final LogoutEvent event) {
		// A logout while no view is bound causes no restart.
		if (getView() != null) {
			getView().onRestartAfterLogout();
		}
	}

	@Override
	public void onBindView(final MainActivityView view) {
		super.onBindView(view);
	}

	public void loadPhonesToCall() {
		// Without a bound view, nothing is requested.
		if (getView() != null) {
			App.getDataController().getCallPhones(new CallPhonesCallback() {

				@Override
				public void onPhonesReceived(List<CallPhone> phones) {
					// Checked again because the view can be unbound while the request is pending.
					if (getView() != null) {
						getView().showPhonesToCallChooser(phones);
					}
				}

				@Override
				public void onError(AppError error) {
					// Like the success path, this skips the error if the view was
					// unbound before the error arrived.
					if (getView() != null) {
						getView().showError(error);
					}
				}
			});
		}
	}
}
