/*
 * Connects KAssidentSchemeFragment to Moxy through one presenter field, mPresenter. Its binder
 * builds a new KAssidentSchemePresenter when asked and writes the presenter Moxy hands back
 * straight into the fragment's field.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.KAssidentSchemePresenter;

public class KAssidentSchemeFragment$$PresentersBinder extends PresenterBinder<KAssidentSchemeFragment> {

    @Override
    public List<PresenterField<? super KAssidentSchemeFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super KAssidentSchemeFragment>> presenters = new ArrayList<>(1);

        {
            MPresenterBinder binder = new MPresenterBinder();
            presenters.add(binder);
        }
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<KAssidentSchemeFragment> {

        public MPresenterBinder() {
            super("mPresenter", null, KAssidentSchemePresenter.class);
        }

        @Override
        public void bind(KAssidentSchemeFragment target, MvpPresenter presenter) {
            // This is a direct field write, so mPresenter must stay non-private and in the same
            // package as this binder.
            target.mPresenter = (KAssidentSchemePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(KAssidentSchemeFragment target) {
            // Creates a fresh presenter on every call and reads nothing from the target fragment.
            return new KAssidentSchemePresenter();
        }
    }
}
