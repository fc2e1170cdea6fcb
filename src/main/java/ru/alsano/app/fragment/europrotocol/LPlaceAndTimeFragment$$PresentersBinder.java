/*
 * Connects LPlaceAndTimeFragment to Moxy through one presenter field, mPresenter. Its binder
 * creates a new LPlaceAndTimePresenter on request and writes the presenter it receives into the
 * fragment's field.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.LPlaceAndTimePresenter;

public class LPlaceAndTimeFragment$$PresentersBinder extends PresenterBinder<LPlaceAndTimeFragment> {

    @Override
    public List<PresenterField<? super LPlaceAndTimeFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super LPlaceAndTimeFragment>> presenters = new ArrayList<>(1);

        {
            MPresenterBinder binder = new MPresenterBinder();
            presenters.add(binder);
        }
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<LPlaceAndTimeFragment> {

        public MPresenterBinder() {
            super("mPresenter", null, LPlaceAndTimePresenter.class);
        }

        @Override
        public void bind(LPlaceAndTimeFragment target, MvpPresenter presenter) {
            // This is a direct field write, so mPresenter must stay non-private and in the same
            // package as this binder.
            target.mPresenter = (LPlaceAndTimePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LPlaceAndTimeFragment target) {
            // Creates a fresh presenter on every call and reads nothing from the target fragment.
            return new LPlaceAndTimePresenter();
        }
    }
}
