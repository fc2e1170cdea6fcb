/*
 * Lets Moxy inject the fragment's presenter. getPresenterFields reports one field, whose binder
 * creates an ATermsOfRegistrationPresenter when asked and writes it into the fragment's
 * mPresenter.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.ATermsOfRegistrationPresenter;

public class ATermsOfRegistrationFragment$$PresentersBinder extends PresenterBinder<ATermsOfRegistrationFragment> {

    @Override
    public List<PresenterField<? super ATermsOfRegistrationFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field this fragment declares.
        List<PresenterField<? super ATermsOfRegistrationFragment>> presenters = new ArrayList<>(1);

        MPresenterBinder presenterBinder;

        presenterBinder = new MPresenterBinder();
        presenters.add(presenterBinder);

        return presenters;
    }

    public class MPresenterBinder extends PresenterField<ATermsOfRegistrationFragment> {

        public MPresenterBinder() {
            // The tag mPresenter, a null presenter id and the presenter class describe this field
            // to Moxy.
            super("mPresenter", null, ATermsOfRegistrationPresenter.class);
        }

        @Override
        public void bind(ATermsOfRegistrationFragment target, MvpPresenter presenter) {
            // Direct assignment works only because mPresenter is package-private and this binder
            // shares the fragment's package.
            target.mPresenter = (ATermsOfRegistrationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ATermsOfRegistrationFragment target) {
            // Returns a new presenter on every call; no state is carried over from the fragment.
            return new ATermsOfRegistrationPresenter();
        }
    }

}
