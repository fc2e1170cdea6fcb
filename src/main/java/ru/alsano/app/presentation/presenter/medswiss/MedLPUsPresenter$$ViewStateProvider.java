/*
 * Supplies the view state for MedLPUsPresenter: each getViewState call returns a new
 * MedLPUsView$$State instance.
 */
package ru.alsano.app.presentation.presenter.medswiss;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.medswiss.MedLPUsView$$State;

public class MedLPUsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MedLPUsView$$State();
  }
}
