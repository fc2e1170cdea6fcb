/*
 * Runs a BSO check for a region and number through the app's data controller and reports to the
 * attached BSOFragmentView. Progress is shown before the call and hidden on either callback,
 * before the results or the error are passed on.
 */
package ru.alsano.app.fragment.tools.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.BSOCallback;
import ru.alsano.app.data.dto.BSO;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.tools.view.BSOFragmentView;

public class BSOFragmentModel extends AbstractViewModel<BSOFragmentView> {
	public void loadData(String region, String num) {
		if (getView() != null) getView().showProgress();

		final BSOCallback callback = new BSOCallback() {
			@Override
			public void onBSOLoaded(List<BSO> response) {
				// Each view call is guarded, since no view may be attached when the callback
				// arrives.
				if (getView() != null) {
					getView().hideProgress();
					getView().bsoLoaded(response);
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

		App.getDataController().checkBSO(region, num, callback);
	}
}
