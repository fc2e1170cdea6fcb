/*
 * Supplies Moxy with the view state for EvacEntriesPresenter: a new EntriesView$$State from the
 * shared entries view.
 */
package ru.alsano.app.presentation.presenter.evacuation;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.base.EntriesView$$State;

public class EvacEntriesPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new EntriesView$$State();
	}
}
