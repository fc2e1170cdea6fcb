/*
 * Hands Moxy the single presenter field of BaseMvpActivityGeoLocation. getPresenterFields returns
 * a one-element list, and its entry does two things: providePresenter builds a new
 * GeoLocationPresenter, and bind writes that instance into the activity's geoLocationPresenter
 * field.
 */
package ru.alsano.app.activity.base;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.geolocation.GeoLocationPresenter;

public class BaseMvpActivityGeoLocation$$PresentersBinder extends PresenterBinder<BaseMvpActivityGeoLocation> {

    @Override
    public List<PresenterField<? super BaseMvpActivityGeoLocation>> getPresenterFields() {
        ArrayList<PresenterField<? super BaseMvpActivityGeoLocation>> list = new ArrayList<>(1);
        list.add(new BaseMvpActivityGeoLocation$$PresentersBinder.GeoLocationPresenterBinder());
        return list;
    }



    public class GeoLocationPresenterBinder extends PresenterField<BaseMvpActivityGeoLocation> {

        public GeoLocationPresenterBinder() {
            super("geoLocationPresenter", null, GeoLocationPresenter.class);
        }

        @Override
        public void bind(BaseMvpActivityGeoLocation target, MvpPresenter presenter) {
            // The cast holds because providePresenter, the only supplier declared here, builds
            // GeoLocationPresenter instances alone.
            target.geoLocationPresenter = (GeoLocationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BaseMvpActivityGeoLocation target) {
            return new GeoLocationPresenter();
        }

    }

}
