/*
 * Provides Moxy with the view state of the registration-terms presenter, returning a new
 * ATermsOfRegistrationView$$State on every getViewState call so that commands such as showInfo
 * reach the view.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.europrotocol.ATermsOfRegistrationView$$State;

public class ATermsOfRegistrationPresenter$$ViewStateProvider extends ViewStateProvider {
    public ATermsOfRegistrationPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ATermsOfRegistrationView$$State();
    }
}
