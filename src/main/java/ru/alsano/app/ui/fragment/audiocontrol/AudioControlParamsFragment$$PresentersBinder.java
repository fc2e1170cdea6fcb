/*
 * Binds presenters for AudioControlParamsFragment through the Moxy library. getPresenterFields
 * returns one PresenterField for each presenter field. Each field creates its presenter in
 * providePresenter and writes it into the fragment in bind. The fragment fields are assigned
 * directly, so they must stay visible to this class in the same package.
 */
package ru.alsano.app.ui.fragment.audiocontrol;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.logic.RegionsPresenter;
import ru.alsano.app.presentation.presenter.audiocontrol.AudioControlParamsPresenter;

@SuppressWarnings("all")
public class AudioControlParamsFragment$$PresentersBinder extends PresenterBinder<AudioControlParamsFragment> {
  @Override
  public List<PresenterField<? super AudioControlParamsFragment>> getPresenterFields() {
    // Holds two entries: mPresenter comes first and regionsPresenter second.
    List<PresenterField<? super AudioControlParamsFragment>> allPresenters = new ArrayList<>(2);
    allPresenters.add(new MPresenterBinder());
    allPresenters.add(new RegionsPresenterBinder());
    return allPresenters;
  }

  public class MPresenterBinder extends PresenterField<AudioControlParamsFragment> {
    public MPresenterBinder() {
      // The string is the name of the fragment field, and the class is the presenter type that
      // bind casts to.
      super("mPresenter", null, AudioControlParamsPresenter.class);
    }

    @Override
    public void bind(AudioControlParamsFragment target, MvpPresenter presenter) {
      // The cast expects the presenter to be an AudioControlParamsPresenter; any other type throws
      // ClassCastException.
      target.mPresenter = (AudioControlParamsPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AudioControlParamsFragment target) {
      // Builds a new presenter with no arguments and does not read the target.
      return new AudioControlParamsPresenter();
    }
  }

  public class RegionsPresenterBinder extends PresenterField<AudioControlParamsFragment> {
    public RegionsPresenterBinder() {
      super("regionsPresenter", null, RegionsPresenter.class);
    }

    @Override
    public void bind(AudioControlParamsFragment target, MvpPresenter presenter) {
      target.regionsPresenter = (RegionsPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AudioControlParamsFragment target) {
      // Same pattern for the region list presenter: a new RegionsPresenter with no arguments.
      return new RegionsPresenter();
    }
  }
}
