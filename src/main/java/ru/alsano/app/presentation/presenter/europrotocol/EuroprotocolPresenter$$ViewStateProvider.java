/*
 * Supplies Moxy with a new EuroprotocolView$$State each time a view state is requested, so
 * presenter commands go through it.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.activity.europrotocol.EuroprotocolView$$State;

/**
 * Provide instance of {@link EuroprotocolView$$State}
 */
public class EuroprotocolPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EuroprotocolView$$State();
    }
}
