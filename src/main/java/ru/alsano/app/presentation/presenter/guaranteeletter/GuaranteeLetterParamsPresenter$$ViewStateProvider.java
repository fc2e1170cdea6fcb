/*
 * Tells Moxy which view-state class to use for GuaranteeLetterParamsPresenter: each call returns a
 * new GuaranteeLetterParamsView$$State, which queues view commands and replays them to attached
 * views.
 */
package ru.alsano.app.presentation.presenter.guaranteeletter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.guaranteeletter.GuaranteeLetterParamsView$$State;

public class GuaranteeLetterParamsPresenter$$ViewStateProvider extends ViewStateProvider {
    public MvpViewState<?  extends MvpView> getViewState() {
        return new GuaranteeLetterParamsView$$State();
    }
}
