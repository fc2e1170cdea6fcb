/*
 * Links the fragment's mPresenter field to its presenter. The list holds one field binder, which
 * declares the presenter's name and class, builds a new PImpactSitePresenter on request and
 * assigns the presenter it is given into the fragment's field.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.PImpactSitePresenter;

public class PImpactSiteAFragment$$PresentersBinder extends PresenterBinder<PImpactSiteAFragment> {

    @Override
    public List<PresenterField<? super PImpactSiteAFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field declared on the fragment.
        List<PresenterField<? super PImpactSiteAFragment>> list = new ArrayList<>(1);
        list.add(new MPresenterBinder());
        return list;
    }

    public class MPresenterBinder extends PresenterField<PImpactSiteAFragment> {

        public MPresenterBinder() {
            // Passing null as the second argument leaves the tag unset and keeps only the field
            // name and presenter class.
            super("mPresenter", null, PImpactSitePresenter.class);
        }


        @Override
        public void bind(PImpactSiteAFragment target, MvpPresenter presenter) {
            // The cast succeeds only because providePresenter below always creates a
            // PImpactSitePresenter.
            target.mPresenter = (PImpactSitePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PImpactSiteAFragment delegateView) {
            return new PImpactSitePresenter();
        }
    }

}
