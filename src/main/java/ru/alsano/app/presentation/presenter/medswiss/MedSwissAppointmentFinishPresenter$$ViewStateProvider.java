/*
 * Supplies the Moxy view state for the appointment-finish presenter; each getViewState call
 * returns a new MedSwissAppointmentFinishView$$State instance.
 */
package ru.alsano.app.presentation.presenter.medswiss;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.medswiss.MedSwissAppointmentFinishView$$State;

public class MedSwissAppointmentFinishPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MedSwissAppointmentFinishView$$State();
  }
}
