/*
 * Connects GeoFilterFragment's regionsPresenter field to Moxy's presenter handling.
 * getPresenterFields returns a single PresenterField. Its providePresenter builds a new
 * RegionsPresenter, and its bind writes a presenter into the fragment's field.
 */
package ru.alsano.app.fragment.geo.office;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.logic.RegionsPresenter;

public class GeoFilterFragment$$PresentersBinder extends PresenterBinder<GeoFilterFragment> {


    public class RegionsPresenterBinder extends PresenterField<GeoFilterFragment> {
        public RegionsPresenterBinder() {
            // Identifies the field by the name "regionsPresenter" and the class RegionsPresenter,
            // with null passed as the second argument.
            super("regionsPresenter", null, RegionsPresenter.class);
        }

        @Override
        public void bind(GeoFilterFragment target, MvpPresenter presenter) {
            // The cast holds because the presenter bound to this field is of the RegionsPresenter
            // class declared in the constructor.
            target.regionsPresenter = (RegionsPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(GeoFilterFragment target) {
            return new RegionsPresenter();
        }
    }
    @Override
    public List<PresenterField<? super GeoFilterFragment>> getPresenterFields() {
        // Sized 1 because exactly one injected presenter field is registered.
        List<PresenterField<? super GeoFilterFragment>> presenters = new ArrayList<>(1);
        presenters.add(new RegionsPresenterBinder());
        return presenters;
    }
}
