/*
 * Lets the Moxy presenter machinery fill MedSwissAppointmentFinishFragment's single mPresenter
 * field. The presenter is built with its no-argument constructor, so it needs no state from the
 * fragment. The result is then cast and assigned back to the field.
 */
package ru.alsano.app.ui.fragment.medswiss;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.medswiss.MedSwissAppointmentFinishPresenter;

public class MedSwissAppointmentFinishFragment$$PresentersBinder extends PresenterBinder<MedSwissAppointmentFinishFragment> {

    public class MPresenterBinder extends PresenterField<MedSwissAppointmentFinishFragment> {
        public MPresenterBinder() {
            super("mPresenter", null, MedSwissAppointmentFinishPresenter.class);
        }


        @Override
        public void bind(MedSwissAppointmentFinishFragment target, MvpPresenter presenter) {
            // The cast expects the presenter produced by providePresenter below, which is always a
            // MedSwissAppointmentFinishPresenter.
            target.mPresenter = (MedSwissAppointmentFinishPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MedSwissAppointmentFinishFragment target) {
            return new MedSwissAppointmentFinishPresenter();
        }
    }

    @Override
    public List<PresenterField<? super MedSwissAppointmentFinishFragment>> getPresenterFields() {
        List<PresenterField<? super MedSwissAppointmentFinishFragment>> rtn
                = new ArrayList<>(1);
        // One entry, because the fragment has exactly one injected presenter field.
        rtn.add(new MPresenterBinder());
        return rtn;
    }
}
