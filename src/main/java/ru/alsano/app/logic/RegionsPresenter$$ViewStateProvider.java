/*
 * Hands Moxy a new RegionsPresenter$View$$State, through which the presenter's getViewState()
 * reaches its views.
 */
package ru.alsano.app.logic;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RegionsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RegionsPresenter$View$$State();
    }
}
