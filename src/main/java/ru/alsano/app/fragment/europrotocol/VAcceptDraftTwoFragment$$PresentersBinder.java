/*
 * Gives Moxy the single presenter field of VAcceptDraftTwoFragment. getPresenterFields returns a
 * one-item list holding MPresenterBinder, which creates a new VAcceptDraftPresenter when asked and
 * writes the presenter Moxy hands back into the fragment's mPresenter field.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.VAcceptDraftPresenter;

public class VAcceptDraftTwoFragment$$PresentersBinder extends PresenterBinder<VAcceptDraftTwoFragment> {

    @Override
    public List<PresenterField<? super VAcceptDraftTwoFragment>> getPresenterFields() {
        List<PresenterField<? super VAcceptDraftTwoFragment>> list = new ArrayList<>(1);
        list.add(new MPresenterBinder());
        return list;
    }

    public class MPresenterBinder extends PresenterField<VAcceptDraftTwoFragment> {
        public MPresenterBinder() {
            // The "mPresenter" tag and the presenter class identify the field; the second argument
            // is left null.
            super("mPresenter", null, VAcceptDraftPresenter.class);
        }

        @Override
        public void bind(VAcceptDraftTwoFragment target, MvpPresenter presenter) {
            // Writes the package-private field directly, which works only because both classes
            // share a package.
            target.mPresenter = (VAcceptDraftPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(VAcceptDraftTwoFragment delegateTarget) {
            return new VAcceptDraftPresenter();
        }
    }
}
