/*
 * Connects the fragment's mPresenter field to the presenter framework. getPresenterFields returns
 * a single field entry. That entry creates a new TravelInsuranceTravelersPresenter when asked,
 * then casts the presenter it is given and stores it into the fragment.
 */
package ru.alsano.app.ui.fragment.travel;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.travel.TravelInsuranceTravelersPresenter;

public class TravelInsuranceTravelersFragment$$PresentersBinder extends PresenterBinder<TravelInsuranceTravelersFragment> {

    @Override
    public List<PresenterField<? super TravelInsuranceTravelersFragment>> getPresenterFields() {
        List<PresenterField<? super TravelInsuranceTravelersFragment>> list = new ArrayList<PresenterField<? super TravelInsuranceTravelersFragment>>(1);
        list.add(new MPresenterBinder());
        return list;
    }

    public class MPresenterBinder extends PresenterField<TravelInsuranceTravelersFragment> {

        public MPresenterBinder() {
            super("mPresenter", null, TravelInsuranceTravelersPresenter.class);
        }

        @Override
        public void bind(TravelInsuranceTravelersFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter having been made by providePresenter below. The
            // field is package-private, so this class has to stay in the fragment's package.
            target.mPresenter = (TravelInsuranceTravelersPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TravelInsuranceTravelersFragment target) {
            return new TravelInsuranceTravelersPresenter();
        }
    }
}
