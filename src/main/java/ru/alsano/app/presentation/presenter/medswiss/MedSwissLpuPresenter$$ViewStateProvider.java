/*
 * Supplies the Moxy view state for the LPU presenter; each call returns a new
 * MedSwissLpuView$$State instance.
 */
package ru.alsano.app.presentation.presenter.medswiss;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.medswiss.MedSwissLpuView$$State;

public class MedSwissLpuPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MedSwissLpuView$$State();
  }
}
