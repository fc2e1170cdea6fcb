/*
 * Once Moxy's own first-attach handling has run, tells the accident-photo view to show its info.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import ru.alsano.app.presentation.view.europrotocol.HPhotoAccidentView;

public class HPhotoAccidentPresenter extends EuroprotocolBasePresenter<HPhotoAccidentView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showInfo();
    }
}
