/*
 * Connects the fragment's mPresenter field to Moxy: getPresenterFields gives Moxy one field
 * descriptor, which creates an ROtherPhotosPresenter when asked and writes the presenter Moxy
 * hands back into the fragment.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.ROtherPhotosPresenter;

public class ROtherPhotosFragment$$PresentersBinder extends PresenterBinder<ROtherPhotosFragment> {

    public class MPresenterBinder extends PresenterField<ROtherPhotosFragment> {
        public MPresenterBinder() {
            // The "mPresenter" string matches the fragment field that bind assigns.
            super("mPresenter", null, ROtherPhotosPresenter.class);
        }

        @Override
        public void bind(ROtherPhotosFragment target, MvpPresenter presenter) {
            // The cast relies on Moxy passing back an instance of the class declared in the
            // constructor, which is what providePresenter builds.
            target.mPresenter = (ROtherPhotosPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ROtherPhotosFragment target) {
            return new ROtherPhotosPresenter();
        }
    }

    @Override
    public List<PresenterField<? super ROtherPhotosFragment>> getPresenterFields() {
        // Capacity 1 because exactly one presenter field is registered.
        ArrayList<PresenterField<? super ROtherPhotosFragment>> presenters = new ArrayList(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }
}
