/*
 * Connects the fragment's mPresenter field to the presenter framework. getPresenterFields returns
 * a single field descriptor: its providePresenter creates a new TelemedicinePresenter, and its
 * bind casts the supplied presenter and stores it in the fragment.
 */
package ru.alsano.app.ui.fragment.telemedicine;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.telemedicine.TelemedicinePresenter;

public class TelemedicineFragment$$PresentersBinder extends PresenterBinder<TelemedicineFragment> {

    public class MPresenterBinder extends PresenterField<TelemedicineFragment> {
        public MPresenterBinder() {
            // The descriptor names the target field and the presenter class it holds.
            super("mPresenter", null, TelemedicinePresenter.class);
        }

        @Override
        public void bind(TelemedicineFragment target, MvpPresenter presenter) {
            // This writes the field directly from another class, so mPresenter must stay
            // non-private and in this package.
            target.mPresenter = (TelemedicinePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TelemedicineFragment target) {
            return new TelemedicinePresenter();
        }
    }

    @Override
    public List<PresenterField<? super TelemedicineFragment>> getPresenterFields() {
        // Capacity 1 matches the one presenter field added below.
        List<PresenterField<? super TelemedicineFragment>> presenters = new ArrayList<>(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }
}
