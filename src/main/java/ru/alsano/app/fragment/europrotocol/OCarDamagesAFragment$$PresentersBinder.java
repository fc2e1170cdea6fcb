/*
 * Links the fragment's mPresenter field to its presenter. The list holds one field binder, which
 * declares the presenter's name and class, builds a new OCarDamagesPresenter on request and
 * assigns the presenter it is given into the fragment's field.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.OCarDamagesPresenter;

public class OCarDamagesAFragment$$PresentersBinder extends PresenterBinder<OCarDamagesAFragment> {

    @Override
    public List<PresenterField<? super OCarDamagesAFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field declared on the fragment.
        List<PresenterField<? super OCarDamagesAFragment>> list = new ArrayList<>(1);
        list.add(new MPresenterBinder());
        return list;
    }

    public class MPresenterBinder extends PresenterField<OCarDamagesAFragment> {

        public MPresenterBinder() {
            // Passing null as the second argument leaves the tag unset and keeps only the field
            // name and presenter class.
            super("mPresenter", null, OCarDamagesPresenter.class);
        }


        @Override
        public void bind(OCarDamagesAFragment target, MvpPresenter presenter) {
            // The cast succeeds only because providePresenter below always creates an
            // OCarDamagesPresenter.
            target.mPresenter = (OCarDamagesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OCarDamagesAFragment delegateView) {
            return new OCarDamagesPresenter();
        }
    }

}
