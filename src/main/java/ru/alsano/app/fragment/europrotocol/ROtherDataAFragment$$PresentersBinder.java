/*
 * Tells Moxy how to create and attach the presenter of the additional data fragment.
 * getPresenterFields returns one MPresenterBinder. Its providePresenter creates a new
 * ROtherDataPresenter, and its bind casts the presenter Moxy passes in and assigns it to the
 * fragment's mPresenter.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.ROtherDataPresenter;

// Generated code from Moxy. Do not modify!
public class ROtherDataAFragment$$PresentersBinder extends PresenterBinder<ROtherDataAFragment> {
  @Override
  public List<PresenterField<? super ROtherDataAFragment>> getPresenterFields(
      ) {
    List<PresenterField<? super ROtherDataAFragment>> presenters = new ArrayList<>(1);
    presenters.add(new MPresenterBinder());
    return presenters;
  }

  /**
   * Presenter binder class is used by Moxy in production code
   */
  @SuppressWarnings({ "unchecked", "checkstyle:all" })
  public class MPresenterBinder extends PresenterField<ROtherDataAFragment> {
    public MPresenterBinder() {
      // Names the target field and the presenter class that Moxy handles for this binding.
      super("mPresenter", null, ROtherDataPresenter.class);
    }

    @Override
    public void bind(ROtherDataAFragment target, MvpPresenter presenter) {
      // Direct field access, so mPresenter in the fragment must not become private.
      target.mPresenter = (ROtherDataPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ROtherDataAFragment target) {
      return new ROtherDataPresenter();
    }
  }
}
