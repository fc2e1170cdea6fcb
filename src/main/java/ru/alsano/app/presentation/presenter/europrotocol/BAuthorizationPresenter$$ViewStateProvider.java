/*
 * Supplies Moxy with the authorization presenter's view state; every getViewState call builds a
 * new BAuthorizationView$$State that relays progress, error and result commands to the view.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.europrotocol.BAuthorizationView$$State;

public class BAuthorizationPresenter$$ViewStateProvider extends ViewStateProvider {
    public BAuthorizationPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BAuthorizationView$$State();
    }
}
