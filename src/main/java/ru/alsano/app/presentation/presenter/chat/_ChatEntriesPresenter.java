/*
 * Specializes the generic entries presenter for _ChatEntry items shown on a plain EntriesView. Its
 * overrides defer to the base class, and newChat puts the view into its progress state.
 */
package ru.alsano.app.presentation.presenter.chat;

import moxy.InjectViewState;

import ru.alsano.app.data.dto.med._ChatEntry;
import ru.alsano.app.presentation.presenter.base.EntriesPresenter;
import ru.alsano.app.presentation.view.base.EntriesView;

@InjectViewState
public class _ChatEntriesPresenter extends EntriesPresenter<_ChatEntry, EntriesView> {

	@Override
	protected void onFirstViewAttach() {
		super.onFirstViewAttach();
	}

	@Override
	public void loadEntries(final int page) {
		super.loadEntries(page);
	}

	public void newChat(int chatType, String title) {
		getViewState().showProgress();
	}

}
