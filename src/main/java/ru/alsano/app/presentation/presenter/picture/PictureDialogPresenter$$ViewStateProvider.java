/*
 * Supplies a fresh PictureDialogView$$State as the view state for PictureDialogPresenter, so view
 * commands go through that state object.
 */
package ru.alsano.app.presentation.presenter.picture;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.picture.PictureDialogView$$State;

public class PictureDialogPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PictureDialogView$$State();
    }
}
