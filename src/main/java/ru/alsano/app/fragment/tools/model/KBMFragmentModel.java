/*
 * Sends a KBMRequest through the app's data controller and reports to the attached
 * KBMFragmentView. Progress is shown before the call and hidden on either callback, before the
 * response or the error are passed on.
 */
package ru.alsano.app.fragment.tools.model;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.KBMCallback;
import ru.alsano.app.data.dto.kbm.KBMRequest;
import ru.alsano.app.data.dto.kbm.KBMResponse;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.tools.view.KBMFragmentView;

public class KBMFragmentModel extends AbstractViewModel<KBMFragmentView> {
	public void loadData(KBMRequest request) {
		if (getView() != null) getView().showProgress();

		final KBMCallback callback = new KBMCallback() {
			@Override
			public void onKBMCalcLoaded(KBMResponse response) {
				// Guarded because the view may have detached while the request was running.
				if (getView() != null) {
					getView().hideProgress();
					getView().kbmLoaded(response);
				}
			}

			@Override
			public void onError(AppError error) {
				if (getView() != null) {
					getView().hideProgress();
					getView().showError(error);
				}
			}
		};

		App.getDataController().calcKBM(request, callback);
	}
}
