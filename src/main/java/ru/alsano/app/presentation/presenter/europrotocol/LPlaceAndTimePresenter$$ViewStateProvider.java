/*
 * Hands Moxy the view state of the place-and-time screen, so commands sent to the view survive
 * reattachment and are replayed.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.europrotocol.LPlaceAndTimeView$$State;

public class LPlaceAndTimePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LPlaceAndTimeView$$State();
    }
}
