/*
 * Hands Moxy a new RegionChangeDetectorPresenter$View$$State, the proxy through which the
 * presenter's getViewState() reaches its views.
 */
package ru.alsano.app.logic;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RegionChangeDetectorPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RegionChangeDetectorPresenter$View$$State();
    }
}
