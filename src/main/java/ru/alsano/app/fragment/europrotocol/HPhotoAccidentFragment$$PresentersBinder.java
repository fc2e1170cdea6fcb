/*
 * Tells the Moxy framework how to fill the presenter field of HPhotoAccidentFragment. It declares
 * one field, mPresenter, with no tag. For that field it creates a new HPhotoAccidentPresenter on
 * request and casts and assigns the presenter it is given to the fragment.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.HPhotoAccidentPresenter;

public class HPhotoAccidentFragment$$PresentersBinder extends PresenterBinder<HPhotoAccidentFragment> {
	public HPhotoAccidentFragment$$PresentersBinder() {
	}

	@Override
	public List<PresenterField<? super HPhotoAccidentFragment>> getPresenterFields() {
		List<PresenterField<? super HPhotoAccidentFragment>> presenters = new ArrayList<>(1);
		presenters.add(new MPresenterBinder());
		return presenters;
	}

	public class MPresenterBinder extends PresenterField<HPhotoAccidentFragment> {
		public MPresenterBinder() {
			super("mPresenter", null, HPhotoAccidentPresenter.class);
		}

		@Override
		public void bind(HPhotoAccidentFragment target, MvpPresenter presenter) {
			target.mPresenter = (HPhotoAccidentPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(HPhotoAccidentFragment target) {
			return new HPhotoAccidentPresenter();
		}
	}
}
