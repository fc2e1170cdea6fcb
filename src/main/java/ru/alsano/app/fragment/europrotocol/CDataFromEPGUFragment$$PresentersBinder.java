/*
 * Supplies Moxy with the one presenter field of CDataFromEPGUFragment. getPresenterFields returns
 * a single MPresenterBinder, which creates a new CDataFromEPGUPresenter on demand and writes the
 * instance Moxy hands back into the fragment's mPresenter field.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.CDataFromEPGUPresenter;

public class CDataFromEPGUFragment$$PresentersBinder extends PresenterBinder<CDataFromEPGUFragment> {
    @Override
    public List<PresenterField<? super CDataFromEPGUFragment>> getPresenterFields() {
        List<PresenterField<? super CDataFromEPGUFragment>> presenters = new ArrayList(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<CDataFromEPGUFragment> {
        public MPresenterBinder() {
            // Field name mPresenter, a null tag and the presenter class; bind must assign that
            // same field, which is package-private in the fragment for this reason.
            super("mPresenter", null, CDataFromEPGUPresenter.class);
        }

        @Override
        public void bind(CDataFromEPGUFragment target, MvpPresenter presenter) {
            target.mPresenter = (CDataFromEPGUPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CDataFromEPGUFragment target) {
            return new CDataFromEPGUPresenter();
        }
    }
}
