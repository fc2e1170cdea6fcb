/*
 * Connects OfficesListFragment's locationPresenter field to Moxy's presenter handling.
 * getPresenterFields returns a single PresenterField. Its providePresenter builds a new
 * CurrentLocationPresenter, and its bind stores a presenter in the fragment's field.
 */
package ru.alsano.app.fragment.geo.office;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.logic.CurrentLocationPresenter;

public class OfficesListFragment$$PresentersBinder extends PresenterBinder<OfficesListFragment> {


    public class LocationPresenterBinder extends PresenterField<OfficesListFragment> {
        public LocationPresenterBinder() {
            // Identifies the field by the name "locationPresenter" and the class
            // CurrentLocationPresenter, with null passed as the second argument.
            super("locationPresenter", null, CurrentLocationPresenter.class);
        }

        @Override
        public void bind(OfficesListFragment target, MvpPresenter presenter) {
            // The cast holds because this field is registered with the CurrentLocationPresenter
            // class.
            target.locationPresenter = (CurrentLocationPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(OfficesListFragment target) {
            return new CurrentLocationPresenter();
        }
    }
    @Override
    public List<PresenterField<? super OfficesListFragment>> getPresenterFields() {
        // Sized 1 because exactly one injected presenter field is registered.
        List<PresenterField<? super OfficesListFragment>> presenters = new ArrayList<>(1);
        presenters.add(new LocationPresenterBinder());
        return presenters;
    }
}
