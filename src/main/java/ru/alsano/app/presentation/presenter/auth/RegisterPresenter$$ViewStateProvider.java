/*
 * Supplies Moxy with the view state used for RegisterView: each getViewState call returns a new
 * RegisterView$$State instance.
 */
package ru.alsano.app.presentation.presenter.auth;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.auth.RegisterView$$State;

@SuppressWarnings("all")
public class RegisterPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RegisterView$$State();
    }
}
