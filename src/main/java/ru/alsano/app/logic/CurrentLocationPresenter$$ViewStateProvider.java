/*
 * Hands Moxy a new CurrentLocationPresenter$View$$State, the proxy through which
 * CurrentLocationPresenter's getViewState() reaches its views.
 */
package ru.alsano.app.logic;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CurrentLocationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CurrentLocationPresenter$View$$State();
    }
}
