/*
 * Supplies Moxy with the view state for VAcceptDraftPresenter: each getViewState call returns a
 * new VAcceptDraftView$$State, which records view commands and replays them.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.europrotocol.VAcceptDraftView$$State;

public class VAcceptDraftPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new VAcceptDraftView$$State();
	}
}
