/*
 * Connects MCircumstancesAFragment to Moxy through one presenter field, mPresenter. Its binder
 * creates a new MCircumstancesPresenter on request and writes the presenter it receives into the
 * fragment's field.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.MCircumstancesPresenter;

public class MCircumstancesAFragment$$PresentersBinder extends PresenterBinder<MCircumstancesAFragment> {

    @Override
    public List<PresenterField<? super MCircumstancesAFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super MCircumstancesAFragment>> presenters = new ArrayList<>(1);

        {
            MPresenterBinder binder = new MPresenterBinder();
            presenters.add(binder);
        }
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<MCircumstancesAFragment> {

        public MPresenterBinder() {
            super("mPresenter", null, MCircumstancesPresenter.class);
        }

        @Override
        public void bind(MCircumstancesAFragment target, MvpPresenter presenter) {
            // This is a direct field write, so mPresenter must stay non-private and in the same
            // package as this binder.
            target.mPresenter = (MCircumstancesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MCircumstancesAFragment target) {
            // Creates a fresh presenter on every call and reads nothing from the target fragment.
            return new MCircumstancesPresenter();
        }
    }
}
