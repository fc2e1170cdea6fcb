/*
 * Moxy presenter binding for TravelInsuranceFragment. It reports a single presenter field. When a
 * presenter is needed, that field builds a new TravelInsurancePresenter, and bind() casts the
 * presenter and writes it straight into the fragment's package-visible mPresenter field.
 */
package ru.alsano.app.ui.fragment.travel;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.travel.TravelInsurancePresenter;

public class TravelInsuranceFragment$$PresentersBinder extends PresenterBinder<TravelInsuranceFragment> {

    @Override
    public List<PresenterField<? super TravelInsuranceFragment>> getPresenterFields() {
        List<PresenterField<? super TravelInsuranceFragment>> arr = new ArrayList<>(1);
        arr.add(new MPresenterBinder());
        return arr;
    }

    
    public class MPresenterBinder extends PresenterField<TravelInsuranceFragment> {
        public MPresenterBinder() {
            // The "mPresenter" string and the presenter class describe this binding. bind() below
            // casts to the same class, so the fragment field must keep that type.
            super("mPresenter", null, TravelInsurancePresenter.class);
        }

        @Override
        public void bind(TravelInsuranceFragment target, MvpPresenter presenter) {
            target.mPresenter = (TravelInsurancePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TravelInsuranceFragment target) {
            return new TravelInsurancePresenter();
        }
    }
}
