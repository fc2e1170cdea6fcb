/*
 * Tells the Moxy library how to create and attach the presenter for the service-params fragment.
 * getPresenterFields returns a single field descriptor. Its providePresenter asks the fragment to
 * build a new presenter, and its bind writes the presenter Moxy hands back into the fragment's
 * mPresenter field.
 */
package ru.alsano.app.ui.fragment.guaranteeletter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.guaranteeletter.GuaranteeLetterParamsPresenter;

public class GuaranteeLetterServiceParamsFragment$$PresentersBinder extends PresenterBinder<GuaranteeLetterServiceParamsFragment> {

	@Override
	public List<PresenterField<? super GuaranteeLetterServiceParamsFragment>> getPresenterFields() {
		List<PresenterField<? super GuaranteeLetterServiceParamsFragment>> list = new ArrayList<>(1);
		list.add(new MPresenterBinder());
		return list;
	}

	public class MPresenterBinder extends PresenterField<GuaranteeLetterServiceParamsFragment> {

		public MPresenterBinder() {
			super("mPresenter", null, GuaranteeLetterParamsPresenter.class);
		}

		@Override
		public void bind(GuaranteeLetterServiceParamsFragment target, MvpPresenter presenter) {
			// The cast relies on Moxy passing back the presenter that this same field descriptor
			// provided.
			target.mPresenter = (GuaranteeLetterParamsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(GuaranteeLetterServiceParamsFragment target) {
			return target.provideGuaranteeLetterParamsPresenter();
		}
	}

}
