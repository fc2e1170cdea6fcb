/*
 * Supplies the presenter's view state as a new GeoLocationView$$State instance whenever Moxy asks
 * for one.
 */
package ru.alsano.app.presentation.presenter.geolocation;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.geolocation.GeoLocationView$$State;

public class GeoLocationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
      return new GeoLocationView$$State();
    }
}
