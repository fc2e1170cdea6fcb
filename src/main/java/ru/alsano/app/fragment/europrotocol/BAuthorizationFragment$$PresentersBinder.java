/*
 * Lets Moxy inject BAuthorizationFragment's presenter. Its one reported field creates a
 * BAuthorizationPresenter when asked and assigns it to the fragment's mPresenter.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.BAuthorizationPresenter;

public class BAuthorizationFragment$$PresentersBinder extends PresenterBinder<BAuthorizationFragment> {

    @Override
    public List<PresenterField<? super BAuthorizationFragment>> getPresenterFields() {
        List<PresenterField<? super BAuthorizationFragment>> presenters = new ArrayList<>(1);

        MPresenterBinder presenterBinder;

        presenterBinder = new MPresenterBinder();
        presenters.add(presenterBinder);

        return presenters;
    }

    public class MPresenterBinder extends PresenterField<BAuthorizationFragment> {

        public MPresenterBinder() {
            // The tag mPresenter, a null presenter id and the presenter class describe this field
            // to Moxy.
            super("mPresenter", null, BAuthorizationPresenter.class);
        }

        @Override
        public void bind(BAuthorizationFragment target, MvpPresenter presenter) {
            // Direct assignment works because mPresenter is package-private and this binder shares
            // its package.
            target.mPresenter = (BAuthorizationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BAuthorizationFragment target) {
            // A fresh presenter is built each time Moxy asks for one.
            return new BAuthorizationPresenter();
        }
    }

}
