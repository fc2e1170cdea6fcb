/*
 * Supplies a fresh RateRequestView$$State as the view state for RateRequestPresenter, so view
 * commands go through that state object.
 */
package ru.alsano.app.presentation.presenter.rate;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.rate.RateRequestView$$State;

public class RateRequestPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RateRequestView$$State();
    }
}
