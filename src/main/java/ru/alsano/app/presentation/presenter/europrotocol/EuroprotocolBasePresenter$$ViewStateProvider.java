/*
 * Supplies Moxy with a new EuroprotocolBaseView$$State each time a view state is requested, so
 * presenter commands to the view pass through that state object.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView$$State;

/**
 * Provide instance of {@link EuroprotocolBaseView$$State}
 */
public class EuroprotocolBasePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EuroprotocolBaseView$$State();
    }
}
