/*
 * Supplies Moxy with the view state for EvacParamsPresenter by returning a new
 * EvacParamsView$$State on each call.
 */
package ru.alsano.app.presentation.presenter.evacuation;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.evacuation.EvacParamsView$$State;

public class EvacParamsPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new EvacParamsView$$State();
	}
}
