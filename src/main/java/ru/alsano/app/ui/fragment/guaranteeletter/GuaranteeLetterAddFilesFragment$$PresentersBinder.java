/*
 * Tells Moxy how to create and store the fragment's single presenter. getPresenterFields returns
 * one field descriptor. Its providePresenter builds a new GuaranteeLetterAddFilesPresenter, and
 * its bind writes the presenter into the fragment's mPresenter field.
 */
package ru.alsano.app.ui.fragment.guaranteeletter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.guaranteeletter.GuaranteeLetterAddFilesPresenter;

public class GuaranteeLetterAddFilesFragment$$PresentersBinder extends PresenterBinder<GuaranteeLetterAddFilesFragment> {
  @Override
  public List<PresenterField<? super GuaranteeLetterAddFilesFragment>> getPresenterFields() {
    // The list holds exactly one entry because the fragment declares one injected presenter.
    List<PresenterField<? super GuaranteeLetterAddFilesFragment>> presenters = new ArrayList<>(1);
    presenters.add(new MPresenterBinder());
    return presenters;
  }

  public class MPresenterBinder extends PresenterField<GuaranteeLetterAddFilesFragment> {
    public MPresenterBinder() {
      // Names the target field "mPresenter" and gives the presenter class; no tag is passed.
      super("mPresenter", null, GuaranteeLetterAddFilesPresenter.class);
    }

    @Override
    public void bind(GuaranteeLetterAddFilesFragment target, MvpPresenter presenter) {
      // The cast holds as long as the presenter passed in is the one built by providePresenter
      // below.
      target.mPresenter = (GuaranteeLetterAddFilesPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(GuaranteeLetterAddFilesFragment target) {
      return new GuaranteeLetterAddFilesPresenter();
    }
  }
}
