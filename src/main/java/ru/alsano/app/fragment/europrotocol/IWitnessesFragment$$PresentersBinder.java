/*
 * Tells the Moxy library how to create the presenter for IWitnessesFragment and how to put it into
 * the fragment. getPresenterFields returns one field binder: its providePresenter builds a new
 * IWitnessesPresenter, and its bind casts the presenter Moxy hands back and stores it in the
 * fragment's mPresenter field.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.IWitnessesPresenter;

public class IWitnessesFragment$$PresentersBinder extends PresenterBinder<IWitnessesFragment> {
    @Override
    public List<PresenterField<? super IWitnessesFragment>> getPresenterFields() {
        List<PresenterField<? super IWitnessesFragment>> presenters = new ArrayList<>(1);

        presenters.add(new MPresenterBinder());
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<IWitnessesFragment> {

        public MPresenterBinder() {
            super("mPresenter", null, IWitnessesPresenter.class);
        }

        @Override
        public void bind(IWitnessesFragment target, MvpPresenter presenter) {
            // The cast expects the presenter that providePresenter created. The assignment works
            // only because mPresenter is not private in the fragment.
            target.mPresenter = (IWitnessesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(IWitnessesFragment delegateTarget) {
            return new IWitnessesPresenter();
        }
    }
}
