/*
 * Supplies Moxy with the view state for WSendNoticePresenter by returning a new
 * WSendNoticeView$$State on each call.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.europrotocol.WSendNoticeView$$State;

public class WSendNoticePresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new WSendNoticeView$$State();
	}
}
