/*
 * Returns a new IntroTimerPresenter$View$$State on each call, which Moxy uses as the view state
 * through which IntroTimerPresenter reaches its views.
 */
package ru.alsano.app.fragment.intro;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives the Moxy framework the view state to use for this presenter.
 */
public class IntroTimerPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new IntroTimerPresenter$View$$State();
  }
}
