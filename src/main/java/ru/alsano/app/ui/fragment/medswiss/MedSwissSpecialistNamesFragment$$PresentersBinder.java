/*
 * Supplies Moxy with the one presenter field of MedSwissSpecialistNamesFragment.
 * getPresenterFields returns a single PresenterField for the field mPresenter with a null tag.
 * When Moxy needs a presenter, that field creates a new MedSwissSpecialistNamesPresenter. It then
 * assigns the presenter Moxy hands back directly to the fragment's package-visible field.
 */
package ru.alsano.app.ui.fragment.medswiss;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.medswiss.MedSwissSpecialistNamesPresenter;

public class MedSwissSpecialistNamesFragment$$PresentersBinder extends PresenterBinder<MedSwissSpecialistNamesFragment> {

    @Override
    public List<PresenterField<? super MedSwissSpecialistNamesFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field added below.
        List<PresenterField<? super MedSwissSpecialistNamesFragment>> fields = new ArrayList<>(1);
        fields.add(new MPresenterBinder());
        return fields;
    }

    public class MPresenterBinder extends PresenterField<MedSwissSpecialistNamesFragment> {
        public MPresenterBinder() {
            super("mPresenter", null, MedSwissSpecialistNamesPresenter.class);
        }

        @Override
        public void bind(MedSwissSpecialistNamesFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter creates only
            // MedSwissSpecialistNamesPresenter for this field.
            target.mPresenter = (MedSwissSpecialistNamesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MedSwissSpecialistNamesFragment delegateView) {
            return new MedSwissSpecialistNamesPresenter();
        }
    }
}
