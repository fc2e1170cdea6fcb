/*
 * Tells the Moxy library how to create and attach the presenter for JPolicyAFragment.
 * getPresenterFields returns one field binder: its providePresenter builds a new JPolicyPresenter,
 * and its bind casts the presenter Moxy supplies and assigns it to the fragment's mPresenter
 * field.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.JPolicyPresenter;

public class JPolicyAFragment$$PresentersBinder extends PresenterBinder<JPolicyAFragment> {
    @Override
    public List<PresenterField<? super JPolicyAFragment>> getPresenterFields() {
        List<PresenterField<? super JPolicyAFragment>> presenters = new ArrayList<>(1);

        presenters.add(new MPresenterBinder());
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<JPolicyAFragment> {

        public MPresenterBinder() {
            super("mPresenter", null, JPolicyPresenter.class);
        }

        @Override
        public void bind(JPolicyAFragment target, MvpPresenter presenter) {
            // The cast expects the presenter made by providePresenter. The assignment relies on
            // mPresenter being non-private.
            target.mPresenter = (JPolicyPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(JPolicyAFragment delegateTarget) {
            return new JPolicyPresenter();
        }
    }
}
