/*
 * Tells Moxy how to create and attach the single presenter of MedInsuredsFragment.
 * getPresenterFields returns one PresenterField for the mPresenter field. Its providePresenter
 * asks the fragment to build the presenter, and its bind writes the instance Moxy hands back into
 * that field.
 */
package ru.alsano.app.ui.fragment.med;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.med.MedInsuredsPresenter;

public class MedInsuredsFragment$$PresentersBinder extends PresenterBinder<MedInsuredsFragment> {

    @Override
    public List<PresenterField<? super MedInsuredsFragment>> getPresenterFields() {
        ArrayList list = new ArrayList(1);
        list.add(new MPresenterBinder());
        return list;
    }

    public class MPresenterBinder extends PresenterField<MedInsuredsFragment> {
        public MPresenterBinder() {
            // The name "mPresenter" and MedInsuredsPresenter.class describe the fragment field
            // that bind fills, so they must match the fragment's declaration.
            super("mPresenter", null, MedInsuredsPresenter.class);
        }

        @Override
        public void bind(MedInsuredsFragment target, MvpPresenter presenter) {
            // The cast holds because Moxy passes back an instance of the class given in the
            // constructor, as built by providePresenter.
            target.mPresenter = (MedInsuredsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MedInsuredsFragment delegateTarget) {
            // Defers to the fragment's @ProvidePresenter method, so the presenter is built with
            // whatever medModeType the fragment holds at that moment.
            return delegateTarget.provideMedInsuredsPresenter();
        }
    }
}
