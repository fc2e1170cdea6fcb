/*
 * Supplies the Moxy view state for the appointment-params presenter; each call returns a new
 * MedSwissAppointmentParamsView$$State instance.
 */
package ru.alsano.app.presentation.presenter.medswiss;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.medswiss.MedSwissAppointmentParamsView$$State;

public class MedSwissAppointmentParamsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MedSwissAppointmentParamsView$$State();
  }
}
