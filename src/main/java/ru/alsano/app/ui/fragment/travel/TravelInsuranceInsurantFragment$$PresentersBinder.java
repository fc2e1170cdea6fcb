/*
 * Tells Moxy how to fill the fragment's single presenter field. getPresenterFields returns a list
 * of exactly one MPresenterBinder. Moxy calls providePresenter when it needs a presenter instance
 * and then calls bind to store it on the fragment. The cast in bind only works because both
 * methods deal with TravelInsuranceInsurantPresenter.
 */
package ru.alsano.app.ui.fragment.travel;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.travel.TravelInsuranceInsurantPresenter;

public class TravelInsuranceInsurantFragment$$PresentersBinder extends PresenterBinder<TravelInsuranceInsurantFragment> {
  @Override
  public List<PresenterField<? super TravelInsuranceInsurantFragment>> getPresenterFields() {
    List<PresenterField<? super TravelInsuranceInsurantFragment>> list = new ArrayList<>(1);
    list.add(new MPresenterBinder());
    return list;
  }

  public class MPresenterBinder extends PresenterField<TravelInsuranceInsurantFragment> {
    public MPresenterBinder() {
      // The arguments are the field name used as the tag, no presenter id, and the presenter class
      // the field accepts.
      super(
          "mPresenter",
          null,
          TravelInsuranceInsurantPresenter.class);
    }

    @Override
    public void bind(TravelInsuranceInsurantFragment target, MvpPresenter presenter) {
      // This works only because mPresenter is package-visible and this binder sits in the
      // fragment's package.
      target.mPresenter = (TravelInsuranceInsurantPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(TravelInsuranceInsurantFragment target) {
       // The fragment is ignored, and a new argument-free presenter is built on every call.
       return new TravelInsuranceInsurantPresenter();
    }

  }
}
