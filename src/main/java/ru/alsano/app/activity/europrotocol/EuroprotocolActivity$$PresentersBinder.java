package ru.alsano.app.activity.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.EuroprotocolPresenter;

/**
 * Binds the presenter into mPresenter by field name. The assignment needs that field to stay
 * package-visible and keep its type.
 */
public class EuroprotocolActivity$$PresentersBinder extends PresenterBinder<EuroprotocolActivity> {

    @Override
    public List<PresenterField<? super EuroprotocolActivity>> getPresenterFields() {
        ArrayList<PresenterField<? super EuroprotocolActivity>> list = new ArrayList<>(1);
        list.add(new EuroprotocolActivity$$PresentersBinder.MPresenterBinder());
        return list;
    }

    public class MPresenterBinder extends PresenterField<EuroprotocolActivity> {

        public MPresenterBinder() {
            // The null tag makes the presenter store use its default tag.
            super("mPresenter", null, EuroprotocolPresenter.class);
        }

        @Override
        public void bind(EuroprotocolActivity target, MvpPresenter presenter) {
            target.mPresenter = (EuroprotocolPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EuroprotocolActivity target) {
            return new EuroprotocolPresenter();
        }
    }
}
