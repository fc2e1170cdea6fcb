/*
 * Supplies the view state for MedSpecialistsPresenter: each getViewState call returns a new
 * MedSpecialistsView$$State instance.
 */
package ru.alsano.app.presentation.presenter.med;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.med.MedSpecialistsView$$State;

public class MedSpecialistsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MedSpecialistsView$$State();
  }
}
