/*
 * Tells the Moxy framework how to create the presenter for MedSwissAppointmentParamsFragment and
 * how to attach it. getPresenterFields returns one field descriptor. Its providePresenter builds a
 * new MedSwissAppointmentParamsPresenter, and its bind writes that presenter into the fragment's
 * mPresenter field.
 */
package ru.alsano.app.ui.fragment.medswiss;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.medswiss.MedSwissAppointmentParamsPresenter;

public class MedSwissAppointmentParamsFragment$$PresentersBinder extends PresenterBinder<MedSwissAppointmentParamsFragment> {

    public class MPresenterBinder extends PresenterField<MedSwissAppointmentParamsFragment> {
        public MPresenterBinder() {
            // Passes the field name, no presenter id and the presenter class to Moxy.
            super("mPresenter", null, MedSwissAppointmentParamsPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(MedSwissAppointmentParamsFragment delegate) {
            return new MedSwissAppointmentParamsPresenter();
        }

        @Override
        public void bind(MedSwissAppointmentParamsFragment target, MvpPresenter presenter) {
            // The cast holds for any presenter that came from providePresenter above, because that
            // method always returns this type.
            target.mPresenter = (MedSwissAppointmentParamsPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<? super MedSwissAppointmentParamsFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field that is added.
        List<PresenterField<? super MedSwissAppointmentParamsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }

}
