/*
 * Supplies the Moxy presenter wiring for TravelInsuranceFinalFragment. getPresenterFields returns
 * a single field descriptor: its providePresenter is the factory that builds a fresh
 * TravelInsuranceFinalPresenter, and its bind is the injection step that writes the presenter it
 * is handed into the fragment's package-visible mPresenter field.
 */
package ru.alsano.app.ui.fragment.travel;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.travel.TravelInsuranceFinalPresenter;

public class TravelInsuranceFinalFragment$$PresentersBinder extends PresenterBinder<ru.alsano.app.ui.fragment.travel.TravelInsuranceFinalFragment> {
    @Override
    public List<PresenterField<? super ru.alsano.app.ui.fragment.travel.TravelInsuranceFinalFragment>> getPresenterFields() {
        // Capacity 1 matches the one presenter field this fragment declares.
        List<PresenterField<? super ru.alsano.app.ui.fragment.travel.TravelInsuranceFinalFragment>> list = new ArrayList<>(1);
        list.add(new MPresenterBinder());
        return list;
    }

    public class MPresenterBinder extends PresenterField<ru.alsano.app.ui.fragment.travel.TravelInsuranceFinalFragment> {
        public MPresenterBinder() {
            // Registers the field under the tag "mPresenter" for the TravelInsuranceFinalPresenter
            // type, which bind then casts to.
            super("mPresenter", null, TravelInsuranceFinalPresenter.class);
        }

        @Override
        public void bind(ru.alsano.app.ui.fragment.travel.TravelInsuranceFinalFragment target, MvpPresenter presenter) {
            target.mPresenter = (TravelInsuranceFinalPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ru.alsano.app.ui.fragment.travel.TravelInsuranceFinalFragment target) {
            return new TravelInsuranceFinalPresenter();
        }
    }
}
