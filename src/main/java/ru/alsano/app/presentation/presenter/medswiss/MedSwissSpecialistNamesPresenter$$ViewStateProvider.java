/*
 * Supplies the Moxy view state for the specialist-names presenter; each call returns a new
 * MedSwissSpecialistNamesView$$State instance.
 */
package ru.alsano.app.presentation.presenter.medswiss;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.medswiss.MedSwissSpecialistNamesView$$State;

public class MedSwissSpecialistNamesPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new MedSwissSpecialistNamesView$$State();
  }
}
