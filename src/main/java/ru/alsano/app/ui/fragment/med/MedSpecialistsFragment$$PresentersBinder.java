/*
 * Describes to Moxy the one presenter that MedSpecialistsFragment owns. getPresenterFields builds
 * a one-element list holding an MPresenterBinder. Moxy calls that binder's providePresenter to
 * obtain a MedSpecialistsPresenter from the fragment, and bind to write the resulting instance
 * into the fragment's mPresenter field.
 */
package ru.alsano.app.ui.fragment.med;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.med.MedSpecialistsPresenter;

public class MedSpecialistsFragment$$PresentersBinder extends PresenterBinder<MedSpecialistsFragment> {

    public List<PresenterField<? super MedSpecialistsFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new MPresenterBinder());
        return arrayList;
    }

    public class MPresenterBinder extends PresenterField<MedSpecialistsFragment> {
        public MPresenterBinder() {
            // The field name and presenter class here must match the fragment field that bind
            // assigns.
            super("mPresenter", null, MedSpecialistsPresenter.class);
        }

        public void bind(MedSpecialistsFragment medSpecialistsFragment, MvpPresenter mvpPresenter) {
            // The cast relies on Moxy supplying an instance of MedSpecialistsPresenter, the class
            // declared in the constructor.
            medSpecialistsFragment.mPresenter = (MedSpecialistsPresenter) mvpPresenter;
        }

        public MvpPresenter<?> providePresenter(MedSpecialistsFragment medSpecialistsFragment) {
            // Uses the fragment's own factory, which captures the fragment's current medModeType
            // in the new presenter.
            return medSpecialistsFragment.provideMedSpecialistsPresenter();
        }
    }
}
