/*
 * Connects the fragment's mPresenter field to Moxy. getPresenterFields hands Moxy a single
 * PresenterField. That field builds a new SDraftCurrentPresenter when Moxy asks for one, and it
 * writes the presenter Moxy supplies back into the fragment.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.SDraftCurrentPresenter;

public class SDraftCurrentFragment$$PresentersBinder extends PresenterBinder<ru.alsano.app.fragment.europrotocol.SDraftCurrentFragment> {
    @Override
    public List<PresenterField<? super ru.alsano.app.fragment.europrotocol.SDraftCurrentFragment>> getPresenterFields() {
        // The capacity of 1 matches the single @InjectPresenter field declared in
        // SDraftCurrentFragment.
        List<PresenterField<? super ru.alsano.app.fragment.europrotocol.SDraftCurrentFragment>> presenters = new ArrayList<>(1);

        presenters.add(new MPresenterBinder());
        return presenters;
    }

    /**
     * Presenter binder class for field mPresenter in class SDraftCurrentFragment.
     */
    public class MPresenterBinder extends PresenterField<ru.alsano.app.fragment.europrotocol.SDraftCurrentFragment> {
        public MPresenterBinder() {
            super("mPresenter", null, SDraftCurrentPresenter.class);
        }

        @Override
        public void bind(ru.alsano.app.fragment.europrotocol.SDraftCurrentFragment target, MvpPresenter presenter) {
            // The field is assigned directly, which works because mPresenter in the fragment is
            // package-private and this binder sits in the same package.
            target.mPresenter = (SDraftCurrentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ru.alsano.app.fragment.europrotocol.SDraftCurrentFragment target) {
             // Each call builds a presenter with no arguments, and nothing is read from the
             // target.
             return new SDraftCurrentPresenter();
        }
    }
}
