/*
 * Supplies the Moxy view state for the schedule presenter; each call returns a new
 * MedSwissScheduleView$$State instance.
 */
package ru.alsano.app.presentation.presenter.medswiss;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.medswiss.MedSwissScheduleView$$State;

public class MedSwissSchedulePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MedSwissScheduleView$$State();
  }
}
