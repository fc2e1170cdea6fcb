/*
 * Moxy presenter binding for UDraftContentFragment. getPresenterFields reports a single field.
 * That field's providePresenter builds a new UDraftContentPresenter, and its bind writes the
 * instance Moxy hands back into the fragment's package-visible mPresenter.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.UDraftContentPresenter;

public class UDraftContentFragment$$PresentersBinder extends PresenterBinder<UDraftContentFragment> {
    @Override
    public List<PresenterField<? super UDraftContentFragment>> getPresenterFields() {
        List<PresenterField<? super UDraftContentFragment>> rvPresenterFields = new ArrayList<>(1);
        rvPresenterFields.add(new MPresenterBinder());
        return rvPresenterFields;
    }

    public class MPresenterBinder extends PresenterField<UDraftContentFragment> {
        public MPresenterBinder() {
            // The tag repeats the target field's name, and the presenter id is left null.
            super("mPresenter", null, UDraftContentPresenter.class);
        }

        @Override
        public void bind(UDraftContentFragment target, MvpPresenter presenter) {
            // The fragment field is assigned directly, so it must stay visible to this
            // same-package class.
            target.mPresenter = (UDraftContentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UDraftContentFragment delegateTarget) {
            return new UDraftContentPresenter();
        }
    }
}
