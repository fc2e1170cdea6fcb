/*
 * Supplies Moxy with a new HPhotoAccidentView$$State each time a view state is requested, so
 * presenter commands go through it.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.europrotocol.HPhotoAccidentView$$State;

/**
 * Provide instance of {@link HPhotoAccidentView$$State}
 */
public class HPhotoAccidentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new HPhotoAccidentView$$State();
    }
}
