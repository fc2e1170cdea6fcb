package ru.alsano.app.logic;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Tells Moxy which view-state class to create for TaldaVelPaymentPresenter.
 */
public class TaldaVelPaymentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TaldaVelPaymentPresenter$View$$State();
    }
}
