/*
 * Generic base presenter for entry lists that also acts as the Retrofit callback for a list
 * request. loadEntries here only shows progress. The result arrives through onResponse, which
 * replaces data with the body and then, if isValidResponse allows, tells the view either
 * entriesRefreshed or entriesLoaded.
 */
package ru.alsano.app.presentation.presenter.base;

import java.util.List;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.med.Entry;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.base.EntriesView;

@InjectViewState
public class EntriesPresenter<T extends Entry, V extends EntriesView> extends MvpPresenter<V>
		implements Callback<List<T>> {

	protected List<T> data = null;
	/**
	 * Set by refresh and cleared at the end of onResponse, so onResponse can tell a refresh from a
	 * plain load.
	 */
	private boolean isRefresh = false;

	@Override
	protected void onFirstViewAttach() {
		super.onFirstViewAttach();
	}

	public List<T> getData() {
		return data;
	}

	public void loadEntries(int page) {
		getViewState().showProgress();
	}

	public void refresh(int page) {
		isRefresh = true;
		loadEntries(page);
	}

	/*************************************************************************************
	 * Callback<List<T>>
	 *************************************************************************************/

	@Override
	public void onResponse(Call<List<T>> call, Response<List<T>> response) {
		getViewState().hideProgress();
		if (response.isSuccessful()) {
			List<T> lastData = data;
			data = response.body();
			if (isValidResponse()) {
				// A refresh with no earlier data counts as a first load. For example, refresh(1)
				// before any data has arrived reports entriesLoaded.
				if (isRefresh && lastData != null) {
					getViewState().entriesRefreshed();
				} else {
					getViewState().entriesLoaded();
				}
			}
		}
		else {
			getViewState().showError(new AppError(App.getDataController().getError(response)));
		}
		isRefresh = false;
	}

	@Override
	public void onFailure(Call<List<T>> call, Throwable t) {
		getViewState().hideProgress();
		getViewState().showError(new AppError(call, t));
	}

	/**
	 * Hook for subclasses to reject a body. Returning false skips both view notifications,
	 * although data has already been replaced by then.
	 */
	protected boolean isValidResponse() {
		return true;
	}

}
