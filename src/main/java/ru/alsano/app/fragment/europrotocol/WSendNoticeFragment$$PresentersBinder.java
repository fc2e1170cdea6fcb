/*
 * Tells the Moxy presenter machinery how to fill the fragment's mPresenter field.
 * getPresenterFields returns a single field binder, which builds a new WSendNoticePresenter when
 * one is requested and assigns the provided presenter into the fragment. The binder registers the
 * field under the tag "mPresenter" with a null presenter id.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.WSendNoticePresenter;

public class WSendNoticeFragment$$PresentersBinder extends PresenterBinder<WSendNoticeFragment> {
    @Override
    public List<PresenterField<? super WSendNoticeFragment>> getPresenterFields() {
        List<PresenterField<? super WSendNoticeFragment>> presenters = new ArrayList<>(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<WSendNoticeFragment> {
        public MPresenterBinder() {
            super("mPresenter", null, WSendNoticePresenter.class);
        }

        @Override
        public void bind(WSendNoticeFragment target, MvpPresenter presenter) {
            // The cast only holds for a WSendNoticePresenter, such as the one providePresenter
            // creates; any other presenter type would throw ClassCastException.
            target.mPresenter = (WSendNoticePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WSendNoticeFragment target) {
            return new WSendNoticePresenter();
        }
    }
}
