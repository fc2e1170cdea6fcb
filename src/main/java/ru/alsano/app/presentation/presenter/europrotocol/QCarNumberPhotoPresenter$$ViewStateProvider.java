package ru.alsano.app.presentation.presenter.europrotocol;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.europrotocol.QCarNumberPhotoView$$State;

/**
 * Returns a new QCarNumberPhotoView state for Moxy to replay commands into.
 */
public class QCarNumberPhotoPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new QCarNumberPhotoView$$State();
    }
}
