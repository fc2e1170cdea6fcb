/*
 * Supplies Moxy with a new FQRCodeGenerationView$$State each time a view state is requested, so
 * presenter commands go through it.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.europrotocol.FQRCodeGenerationView$$State;

/**
 * Provide instance of {@link FQRCodeGenerationView$$State}
 */
public class FQRCodeGenerationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FQRCodeGenerationView$$State();
    }
}
