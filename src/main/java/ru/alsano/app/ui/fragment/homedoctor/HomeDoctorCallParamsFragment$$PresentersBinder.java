/*
 * Connects the fragment's two presenter fields to Moxy. Moxy takes one PresenterField per field
 * from getPresenterFields. When it has no stored presenter it asks that field's providePresenter
 * for a new one, and it writes the instance into the fragment through bind. Each binder builds its
 * presenter with a no-argument constructor and ignores the target it is given.
 */
package ru.alsano.app.ui.fragment.homedoctor;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.dadata.DaDataAddressPresenter;
import ru.alsano.app.presentation.presenter.homedoctor.HomeDoctorCallParamsPresenter;

public class HomeDoctorCallParamsFragment$$PresentersBinder extends PresenterBinder<HomeDoctorCallParamsFragment> {

    /**
     * Passes the field name as the tag and null as the second argument. bind casts the untyped
     * presenter, so Moxy must hand it a HomeDoctorCallParamsPresenter, or the cast throws.
     */
    public class MPresenterBinder extends PresenterField<HomeDoctorCallParamsFragment> {
        public MPresenterBinder() {
            super("mPresenter", null, HomeDoctorCallParamsPresenter.class);
        }

        @Override
        public void bind(HomeDoctorCallParamsFragment target, MvpPresenter presenter) {
            // Writes straight to the package-private field, which is why this class sits in the
            // fragment's package.
            target.mPresenter = (HomeDoctorCallParamsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(HomeDoctorCallParamsFragment target) {
            return new HomeDoctorCallParamsPresenter();
        }
    }

    public class DaDataAddressPresenterBinder extends PresenterField<HomeDoctorCallParamsFragment> {
        public DaDataAddressPresenterBinder() {
            super("daDataAddressPresenter", null, DaDataAddressPresenter.class);
        }

        @Override
        public void bind(HomeDoctorCallParamsFragment target, MvpPresenter presenter) {
            target.daDataAddressPresenter = (DaDataAddressPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(HomeDoctorCallParamsFragment target) {
            return new DaDataAddressPresenter();
        }
    }

    @Override
    public List<PresenterField<? super HomeDoctorCallParamsFragment>> getPresenterFields() {
        // The capacity of 2 matches the two binders added below; a new presenter field needs its
        // own binder added here.
        List<PresenterField<? super HomeDoctorCallParamsFragment>> presenters = new ArrayList<>(2);
        presenters.add(new MPresenterBinder());
        presenters.add(new DaDataAddressPresenterBinder());
        return presenters;
    }
}
