/*
 * Lets the Moxy presenter machinery fill MedLPUsFragment's single mPresenter field. One field
 * binder asks the fragment itself to create the presenter, then casts the result and assigns it
 * back to the field.
 */
package ru.alsano.app.ui.fragment.medswiss;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.medswiss.MedLPUsPresenter;

public class MedLPUsFragment$$PresentersBinder extends PresenterBinder<MedLPUsFragment> {

    public class MPresenterBinder extends PresenterField<MedLPUsFragment> {
        public MPresenterBinder() {
            super("mPresenter", null, MedLPUsPresenter.class);
        }


        @Override
        public void bind(MedLPUsFragment target, MvpPresenter presenter) {
            target.mPresenter = (MedLPUsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MedLPUsFragment target) {
            // Delegating to the fragment's own factory builds the presenter from the fragment's
            // medModeType, so that field must already be set when Moxy calls this.
            return target.provideMedLPUsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super MedLPUsFragment>> getPresenterFields() {
        List<PresenterField<? super MedLPUsFragment>> rtn
                = new ArrayList<>(1);
        // One entry, because the fragment has exactly one injected presenter field.
        rtn.add(new MPresenterBinder());
        return rtn;
    }
}
