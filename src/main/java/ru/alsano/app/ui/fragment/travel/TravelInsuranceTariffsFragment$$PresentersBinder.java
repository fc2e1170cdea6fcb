/*
 * Supplies the fragment's presenter wiring to Moxy through one field descriptor, named
 * "mPresenter", returned by getPresenterFields. providePresenter creates a new
 * TravelInsuranceTariffsPresenter, and bind stores the presenter it is given in the fragment.
 */
package ru.alsano.app.ui.fragment.travel;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.travel.TravelInsuranceTariffsPresenter;

public class TravelInsuranceTariffsFragment$$PresentersBinder extends PresenterBinder<TravelInsuranceTariffsFragment> {
    @Override
    public List<PresenterField<? super TravelInsuranceTariffsFragment>> getPresenterFields() {
        List<PresenterField<? super TravelInsuranceTariffsFragment>> list = new ArrayList<>(1);
        list.add(new MPresenterBinder());return list;
    }

    public class MPresenterBinder extends PresenterField<TravelInsuranceTariffsFragment> {
        public MPresenterBinder() {
            super("mPresenter",null,TravelInsuranceTariffsPresenter.class);
        }

        @Override
        public void bind(TravelInsuranceTariffsFragment target, MvpPresenter presenter) {
            // Writes straight into the fragment's package-visible field, so the fragment and this
            // binder must stay in the same package.
            target.mPresenter = (TravelInsuranceTariffsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TravelInsuranceTariffsFragment delegateView) {
            return new TravelInsuranceTariffsPresenter();
        }
    }
}
