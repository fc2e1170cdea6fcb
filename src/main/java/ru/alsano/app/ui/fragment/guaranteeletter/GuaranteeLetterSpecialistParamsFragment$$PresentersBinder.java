/*
 * Connects the fragment to its single presenter for the Moxy framework. getPresenterFields returns
 * one field descriptor. Its providePresenter gets the presenter from the fragment's own provider
 * method, and its bind stores that instance into the fragment's mPresenter field.
 */
package ru.alsano.app.ui.fragment.guaranteeletter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.guaranteeletter.GuaranteeLetterParamsPresenter;

// Generated code from Moxy. Do not modify!
public class GuaranteeLetterSpecialistParamsFragment$$PresentersBinder extends PresenterBinder<GuaranteeLetterSpecialistParamsFragment> {
  @Override
  public List<PresenterField<? super GuaranteeLetterSpecialistParamsFragment>> getPresenterFields() {
    List<PresenterField<? super GuaranteeLetterSpecialistParamsFragment>> list = new ArrayList<PresenterField<? super GuaranteeLetterSpecialistParamsFragment>>(1);
    list.add(new MPresenterBinder());
    return list;
  }

  public class MPresenterBinder extends PresenterField<GuaranteeLetterSpecialistParamsFragment> {
    public MPresenterBinder() {
      // The first argument is the tag "mPresenter", matching the fragment field that bind fills.
      // The class argument tells Moxy which presenter type this field holds.
      super("mPresenter", null, GuaranteeLetterParamsPresenter.class);
    }

    @Override
    public void bind(GuaranteeLetterSpecialistParamsFragment target, MvpPresenter presenter) {
      // The cast holds because the presenter comes from providePresenter below, which returns a
      // GuaranteeLetterParamsPresenter.
      target.mPresenter = (GuaranteeLetterParamsPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(GuaranteeLetterSpecialistParamsFragment target) {
      return target.provideGuaranteeLetterParamsPresenter();
    }
  }
}
