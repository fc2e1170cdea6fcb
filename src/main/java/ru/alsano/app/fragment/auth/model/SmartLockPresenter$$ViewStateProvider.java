/*
 * Supplies Moxy with the view state for SmartLockPresenter, creating a fresh
 * SmartLockPresenter$View$$State on each call.
 */
package ru.alsano.app.fragment.auth.model;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SmartLockPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SmartLockPresenter$View$$State();
    }
}
