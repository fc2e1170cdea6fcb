/*
 * Lets the Moxy library create and attach the fragment's presenter: getPresenterFields returns one
 * PresenterField for mPresenter, whose providePresenter builds a new VAcceptDraftPresenter and
 * whose bind writes it into the fragment.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.VAcceptDraftPresenter;

public class VAcceptDraftOneFragment$$PresentersBinder extends PresenterBinder<VAcceptDraftOneFragment> {

    @Override
    public List<PresenterField<? super VAcceptDraftOneFragment>> getPresenterFields() {
        List<PresenterField<? super VAcceptDraftOneFragment>> presenters = new ArrayList<>(1);

        presenters.add(new MPresenterBinder());

        return presenters;
    }

    public class MPresenterBinder extends PresenterField<VAcceptDraftOneFragment> {
        public MPresenterBinder() {
            // Describes the field by the name mPresenter, with a null tag and
            // VAcceptDraftPresenter as the presenter type.
            super("mPresenter", null, VAcceptDraftPresenter.class);
        }

        @Override
        public void bind(VAcceptDraftOneFragment target, MvpPresenter presenter) {
            ((VAcceptDraftOneFragment) target).mPresenter = (VAcceptDraftPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(VAcceptDraftOneFragment target) {
            return new VAcceptDraftPresenter();
        }
    }
}
