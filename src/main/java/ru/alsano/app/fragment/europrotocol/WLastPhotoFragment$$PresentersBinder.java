/*
 * Gives Moxy the single presenter field of WLastPhotoFragment. getPresenterFields returns a
 * one-item list with MPresenterBinder, which creates a new WLastPhotoPresenter on request and
 * stores the presenter Moxy supplies in the fragment's package-private mPresenter field.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.WLastPhotoPresenter;

public class WLastPhotoFragment$$PresentersBinder extends PresenterBinder<WLastPhotoFragment> {

    @Override
    public List<PresenterField<? super WLastPhotoFragment>> getPresenterFields() {
        List<PresenterField<? super WLastPhotoFragment>> list = new ArrayList<>(1);
        list.add(new MPresenterBinder());
        return list;
    }

    public class MPresenterBinder extends PresenterField<WLastPhotoFragment> {
        public MPresenterBinder() {
            super("mPresenter", null, WLastPhotoPresenter.class);
        }

        @Override
        public void bind(WLastPhotoFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter creates only WLastPhotoPresenter instances.
            target.mPresenter = (WLastPhotoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WLastPhotoFragment delegateTarget) {
            return new WLastPhotoPresenter();
        }
    }
}
