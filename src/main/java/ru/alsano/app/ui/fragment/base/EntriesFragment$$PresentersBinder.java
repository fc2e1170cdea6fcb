/*
 * Lets the Moxy library fill the mPresenter field of an EntriesFragment. getPresenterFields hands
 * Moxy one field descriptor. Moxy asks that descriptor for a presenter, which comes from the
 * fragment's provideEntriesPresenter method, then calls bind to store the instance in the
 * fragment's field.
 */
package ru.alsano.app.ui.fragment.base;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.base.EntriesPresenter;

/**
 * Generated code from Moxy. Do not modify!
 */
public class EntriesFragment$$PresentersBinder extends PresenterBinder<EntriesFragment> {


  public class MPresenterBinder extends PresenterField<EntriesFragment> {

    public MPresenterBinder() {
      super("mPresenter", null, EntriesPresenter.class);
    }

    @Override
    public void bind(EntriesFragment target, MvpPresenter presenter) {
      // The cast needs the instance to be an EntriesPresenter; the one from providePresenter is,
      // because createEntriesPresenter returns that type.
      target.mPresenter = (EntriesPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(EntriesFragment target) {
      return target.provideEntriesPresenter();

    }
  }

  @Override
  public List<PresenterField<? super EntriesFragment>> getPresenterFields() {
    List<PresenterField<? super EntriesFragment>> presenters = new ArrayList<>(1);
    presenters.add(new MPresenterBinder());
    return presenters;
  }

}
