/*
 * Supplies a fresh CheckVersionView$$State as the view state for CheckVersionPresenter, so view
 * commands go through that state object.
 */
package ru.alsano.app.presentation.presenter.rate;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.rate.CheckVersionView$$State;

public class CheckVersionPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CheckVersionView$$State();
    }
}
