/*
 * Presenter for the registration-terms step. onFirstViewAttach runs only for the first attached
 * view, so showInfo is issued once per presenter.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import moxy.MvpPresenter;

import ru.alsano.app.presentation.view.europrotocol.ATermsOfRegistrationView;

public class ATermsOfRegistrationPresenter extends MvpPresenter<ATermsOfRegistrationView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showInfo();
    }
}
