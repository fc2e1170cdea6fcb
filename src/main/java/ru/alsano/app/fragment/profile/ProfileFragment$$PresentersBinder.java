/*
 * Fills ProfileFragment's single injected presenter field. getPresenterFields returns one
 * descriptor, providePresenter creates a fresh RateRequestPresenter when one is needed, and bind
 * writes the presenter it receives straight into the fragment's package-visible
 * rateRequestPresenter field.
 */
package ru.alsano.app.fragment.profile;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.rate.RateRequestPresenter;

public class ProfileFragment$$PresentersBinder extends PresenterBinder<ProfileFragment> {

    @Override
    public List<PresenterField<? super ProfileFragment>> getPresenterFields() {
        // The capacity of 1 matches the one field listed. Injecting another presenter into the
        // fragment means adding another descriptor here.
        List<PresenterField<? super ProfileFragment>> presenters = new ArrayList<>(1);
        presenters.add(new RateRequestPresenterBinder());
        return presenters;
    }


    public class RateRequestPresenterBinder extends PresenterField<ProfileFragment> {
        public RateRequestPresenterBinder() {
            // The field name is used as the tag, and RateRequestPresenter is the class created for
            // it.
            super(
                    "rateRequestPresenter",
                    null,
                    RateRequestPresenter.class
            );
        }

        @Override
        public void bind(ProfileFragment target, MvpPresenter presenter) {
            target.rateRequestPresenter = (RateRequestPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileFragment target) {
            return new RateRequestPresenter();
        }
    }

}
