/*
 * Gives Moxy the view state for the name presenter; each getViewState call builds a fresh
 * DaDataNameView$$State that carries presenter commands to the view.
 */
package ru.alsano.app.presentation.presenter.dadata;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.dadata.DaDataNameView$$State;

public class DaDataNamePresenter$$ViewStateProvider extends ViewStateProvider {
    public DaDataNamePresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DaDataNameView$$State();
    }
}
