/*
 * Supplies the view state for MedInsuredsPresenter: each getViewState call returns a new
 * MedInsuredsView$$State instance.
 */
package ru.alsano.app.presentation.presenter.med;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.med.MedInsuredsView$$State;

public class MedInsuredsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MedInsuredsView$$State();
  }
}
