/*
 * Presenter whose only behaviour of its own is to ask its view to show info on the first view
 * attach.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import moxy.InjectViewState;
import ru.alsano.app.presentation.view.europrotocol.QCarNumberPhotoView;

@InjectViewState
public class QCarNumberPhotoPresenter extends EuroprotocolBasePresenter<QCarNumberPhotoView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showInfo();
    }
}
