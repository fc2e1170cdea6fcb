/*
 * Tells the Moxy presenter framework how to supply the one presenter CallbackFragment declares and
 * attach it. getPresenterFields returns a single field descriptor, which creates a new
 * RegionsPresenter when one is needed and writes it into the fragment's regionsPresenter field.
 */
package ru.alsano.app.fragment.callback;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.logic.RegionsPresenter;

public class CallbackFragment$$PresentersBinder extends PresenterBinder<CallbackFragment> {

    public CallbackFragment$$PresentersBinder() {
    }

    public List<PresenterField<? super CallbackFragment>> getPresenterFields() {
        ArrayList presenters = new ArrayList(1);
        presenters.add(new RegionsPresenterBinder());
        return presenters;
    }

    public class RegionsPresenterBinder extends PresenterField<CallbackFragment> {

        public RegionsPresenterBinder() {
            super("regionsPresenter", null, RegionsPresenter.class);
        }

        public void bind(CallbackFragment target, MvpPresenter presenter) {
            // The fragment field is package-private so that this binder, in the same package, can
            // assign it directly.
            target.regionsPresenter = (RegionsPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(CallbackFragment target) {
            return new RegionsPresenter();
        }
    }
}
