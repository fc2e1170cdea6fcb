/*
 * Connects NOwnerAFragment to Moxy. It reports a single presenter field. bind stores the presenter
 * Moxy supplies into the fragment's mPresenter, and providePresenter creates a new NOwnerPresenter
 * when Moxy needs one.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.NOwnerPresenter;

public class NOwnerAFragment$$PresentersBinder extends PresenterBinder<NOwnerAFragment> {
    @Override
    public List<PresenterField<? super NOwnerAFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new MPresenterBinder());
        return arrayList;
    }

    public class MPresenterBinder extends PresenterField<NOwnerAFragment> {
        public MPresenterBinder() {
            // The tag "mPresenter", a null presenter id and the class tell Moxy which presenter to
            // build for this field.
            super("mPresenter", null, NOwnerPresenter.class);
        }

        @Override
        public void bind(NOwnerAFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only creates NOwnerPresenter.
            target.mPresenter = (NOwnerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NOwnerAFragment target) {
            return new NOwnerPresenter();
        }
    }
}
