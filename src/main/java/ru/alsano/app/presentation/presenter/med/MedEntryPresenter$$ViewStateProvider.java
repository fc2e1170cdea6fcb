/*
 * Tells Moxy to build a new MedEntryView$$State as the view state for MedEntryPresenter.
 */
package ru.alsano.app.presentation.presenter.med;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.med.MedEntryView$$State;

public class MedEntryPresenter$$ViewStateProvider extends ViewStateProvider {
    public MvpViewState<?  extends MvpView> getViewState() {
        return new MedEntryView$$State();
    }



}
