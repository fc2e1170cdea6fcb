/*
 * Supplies Moxy with the one presenter field of MedSwissScheduleFragment. getPresenterFields
 * returns a single PresenterField for the field mPresenter with a null tag. When Moxy needs a
 * presenter, that field creates a new MedSwissSchedulePresenter. It then writes the presenter Moxy
 * hands back into the fragment's package-visible field.
 */
package ru.alsano.app.ui.fragment.medswiss;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.medswiss.MedSwissSchedulePresenter;

public class MedSwissScheduleFragment$$PresentersBinder extends PresenterBinder<MedSwissScheduleFragment> {

    @Override
    public List<PresenterField<? super MedSwissScheduleFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field added below.
        List<PresenterField<? super MedSwissScheduleFragment>> fields = new ArrayList<>(1);
        fields.add(new MPresenterBinder());
        return fields;
    }

    public class MPresenterBinder extends PresenterField<MedSwissScheduleFragment> {
        public MPresenterBinder() {
            super("mPresenter", null, MedSwissSchedulePresenter.class);
        }

        @Override
        public void bind(MedSwissScheduleFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter creates only MedSwissSchedulePresenter for
            // this field.
            target.mPresenter = (MedSwissSchedulePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MedSwissScheduleFragment delegateView) {
            return new MedSwissSchedulePresenter();
        }
    }
}
