/*
 * Tells Moxy to build a new MedEntriesView$$State as the view state for MedEntriesPresenter.
 */
package ru.alsano.app.presentation.presenter.med;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.med.MedEntriesView$$State;

public class MedEntriesPresenter$$ViewStateProvider extends ViewStateProvider {
    public MvpViewState<?  extends MvpView> getViewState() {
        return new MedEntriesView$$State();
    }



}
