/*
 * Tells the Moxy library how to supply and attach the two presenters of EvacParamsFragment.
 * getPresenterFields returns one PresenterField per presenter. Each field's providePresenter
 * creates a new presenter instance, and its bind writes that instance into the fragment's
 * package-private field. Those fields therefore hold nothing until bind has run.
 */
package ru.alsano.app.ui.fragment.evacuation;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.dadata.DaDataAddressPresenter;
import ru.alsano.app.presentation.presenter.evacuation.EvacParamsPresenter;

public class EvacParamsFragment$$PresentersBinder extends PresenterBinder<EvacParamsFragment> {
    @Override
    public List<PresenterField<? super EvacParamsFragment>> getPresenterFields() {
        // The capacity of 2 matches the two presenter fields added below.
        List<PresenterField<? super EvacParamsFragment>> presenters = new ArrayList<>(2);
        presenters.add(new MPresenterBinder());
        presenters.add(new DaDataAddressPresenterBinder());
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<EvacParamsFragment> {
        public MPresenterBinder() {
            // The tag "mPresenter" and the presenter class identify this field to Moxy; the second
            // argument is passed as null.
            super("mPresenter", null, EvacParamsPresenter.class);
        }

        @Override
        public void bind(EvacParamsFragment target, MvpPresenter presenter) {
            // The cast is sound only because providePresenter above always returns an
            // EvacParamsPresenter.
            target.mPresenter = (EvacParamsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EvacParamsFragment target) {
            return new EvacParamsPresenter();
        }
    }

    public class DaDataAddressPresenterBinder extends PresenterField<EvacParamsFragment> {
        public DaDataAddressPresenterBinder() {
            super("daDataAddressPresenter", null, DaDataAddressPresenter.class);
        }

        @Override
        public void bind(EvacParamsFragment target, MvpPresenter presenter) {
            target.daDataAddressPresenter = (DaDataAddressPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EvacParamsFragment target) {
            return new DaDataAddressPresenter();
        }
    }
}
