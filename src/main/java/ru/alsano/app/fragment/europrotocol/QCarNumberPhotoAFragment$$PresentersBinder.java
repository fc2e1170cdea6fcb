/*
 * Tells Moxy how to create and attach the single presenter of the plate photo fragment.
 * getPresenterFields returns a one-element list holding MPresenterBinder. That binder builds a new
 * QCarNumberPhotoPresenter in providePresenter. Its bind method casts the presenter Moxy hands
 * back and stores it in the fragment's mPresenter field.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.QCarNumberPhotoPresenter;

// Generated code from Moxy. Do not modify!
public class QCarNumberPhotoAFragment$$PresentersBinder extends PresenterBinder<QCarNumberPhotoAFragment> {
  @Override
  public List<PresenterField<? super QCarNumberPhotoAFragment>> getPresenterFields(
      ) {
    List<PresenterField<? super QCarNumberPhotoAFragment>> presenters = new ArrayList<>(1);
    presenters.add(new MPresenterBinder());
    return presenters;
  }

  /**
   * Presenter binder class is used by Moxy in production code
   */
  @SuppressWarnings({ "unchecked", "checkstyle:all" })
  public class MPresenterBinder extends PresenterField<QCarNumberPhotoAFragment> {
    public MPresenterBinder() {
      // The first argument names the fragment field that is being filled, and the third fixes the
      // presenter class.
      super("mPresenter", null, QCarNumberPhotoPresenter.class);
    }

    @Override
    public void bind(QCarNumberPhotoAFragment target, MvpPresenter presenter) {
      // Writes the field directly, so mPresenter must stay visible to this class, which sits in
      // the same package.
      target.mPresenter = (QCarNumberPhotoPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(QCarNumberPhotoAFragment target) {
      return new QCarNumberPhotoPresenter();
    }
  }
}
