/*
 * Tells Moxy how to create the presenter for MedSwissLpuFragment and how to attach it. The single
 * field descriptor returned by getPresenterFields builds a new MedSwissLpuPresenter and stores it
 * in the fragment's mPresenter field.
 */
package ru.alsano.app.ui.fragment.medswiss;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.medswiss.MedSwissLpuPresenter;

public class MedSwissLpuFragment$$PresentersBinder extends PresenterBinder<MedSwissLpuFragment> {

    public class MPresenterBinder extends PresenterField<MedSwissLpuFragment> {
        public MPresenterBinder() {
            super("mPresenter", null, MedSwissLpuPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(MedSwissLpuFragment delegate) {
            return new MedSwissLpuPresenter();
        }

        @Override
        public void bind(MedSwissLpuFragment target, MvpPresenter presenter) {
            // The cast holds for presenters from providePresenter, which always returns
            // MedSwissLpuPresenter.
            target.mPresenter = (MedSwissLpuPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<? super MedSwissLpuFragment>> getPresenterFields() {
        // The capacity of 1 matches the one presenter field that is added.
        List<PresenterField<? super MedSwissLpuFragment>> presenters = new ArrayList<>(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }

}
