/*
 * Supplies Moxy with a new PImpactSiteView$$State on each getViewState call; that state object
 * keeps the commands sent to the presenter's views.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.europrotocol.PImpactSiteView$$State;

public class PImpactSitePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PImpactSiteView$$State();
    }
}
