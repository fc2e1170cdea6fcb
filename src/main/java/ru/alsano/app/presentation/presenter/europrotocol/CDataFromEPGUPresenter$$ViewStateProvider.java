/*
 * Supplies Moxy with a new CDataFromEPGUView$$State each time a view state is requested, so
 * presenter commands to the view pass through that state object.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.europrotocol.CDataFromEPGUView$$State;

/**
 * Provide instance of {@link CDataFromEPGUView$$State}
 */
public class CDataFromEPGUPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CDataFromEPGUView$$State();
    }
}
