/*
 * Supplies Moxy with the view state for WLastPhotoPresenter by returning a new
 * WLastPhotoView$$State on each call.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.europrotocol.WLastPhotoView$$State;

public class WLastPhotoPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new WLastPhotoView$$State();
	}
}
