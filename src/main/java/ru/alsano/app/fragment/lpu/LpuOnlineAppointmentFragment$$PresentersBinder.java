/*
 * Tells Moxy how to supply the one presenter field of LpuOnlineAppointmentFragment: a fresh
 * DaDataAddressPresenter is built by providePresenter and written into the fragment by bind.
 */
package ru.alsano.app.fragment.lpu;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.dadata.DaDataAddressPresenter;

public class LpuOnlineAppointmentFragment$$PresentersBinder extends PresenterBinder<LpuOnlineAppointmentFragment> {

    @Override
    public List<PresenterField<? super LpuOnlineAppointmentFragment>> getPresenterFields() {
        // Capacity 1 matches the single injected presenter field.
        List<PresenterField<? super LpuOnlineAppointmentFragment>> presenters = new ArrayList<>(1);
        presenters.add(new DaDataAddressPresenterBinder());
        return presenters;
    }


    public class DaDataAddressPresenterBinder extends PresenterField<LpuOnlineAppointmentFragment> {
        public DaDataAddressPresenterBinder() {
            // Identifies this binding by the field name and the DaDataAddressPresenter class.
            super("daDataAddressPresenter", null, DaDataAddressPresenter.class);
        }

        @Override
        public void bind(LpuOnlineAppointmentFragment target, MvpPresenter presenter) {
            // Writes straight to the package-private field, which works because this binder is in
            // the fragment's package.
            target.daDataAddressPresenter = (DaDataAddressPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LpuOnlineAppointmentFragment target) {
            // Each call builds a new presenter with no arguments.
            return new DaDataAddressPresenter();
        }
    }

}
