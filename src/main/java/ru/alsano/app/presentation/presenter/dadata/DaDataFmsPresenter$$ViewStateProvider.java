/*
 * Gives Moxy the view state for the FMS presenter; each getViewState call builds a fresh
 * DaDataFmsView$$State that carries presenter commands to the view.
 */
package ru.alsano.app.presentation.presenter.dadata;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.dadata.DaDataFmsView$$State;

public class DaDataFmsPresenter$$ViewStateProvider extends ViewStateProvider {
    public DaDataFmsPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DaDataFmsView$$State();
    }
}
