/*
 * Connects the fragment's mPresenter field to Moxy. The binder lists one presenter field with a
 * null tag, creates a new FQRCodeGenerationPresenter when Moxy asks for one, and casts and assigns
 * the presenter Moxy supplies to the fragment.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.FQRCodeGenerationPresenter;

// DO NOT MODIFY, it's generated class.
public class FQRCodeGenerationFragment$$PresentersBinder extends PresenterBinder<FQRCodeGenerationFragment> {

    @Override
    public List<PresenterField<? super FQRCodeGenerationFragment>> getPresenterFields() {
        List<PresenterField<? super FQRCodeGenerationFragment>> presenters =
                new ArrayList<>(1);

        presenters.add(new MPresenterBinder());

        return presenters;
    }

    public class MPresenterBinder extends PresenterField<FQRCodeGenerationFragment> {

        public MPresenterBinder() {
            // The field name, tag and presenter class given here identify the presenter that Moxy
            // keeps for this fragment.
            super("mPresenter", null, FQRCodeGenerationPresenter.class);
        }

        @Override
        public void bind(FQRCodeGenerationFragment target, MvpPresenter presenter) {
            // This works because mPresenter is package-private in the fragment.
            target.mPresenter = (FQRCodeGenerationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FQRCodeGenerationFragment delegated) {
            return new FQRCodeGenerationPresenter();
        }

    }
}
