/*
 * Supplies the presenter's view state as a new GuaranteeLetterAddFileView$$State instance whenever
 * Moxy asks for one.
 */
package ru.alsano.app.presentation.presenter.guaranteeletter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.guaranteeletter.GuaranteeLetterAddFileView$$State;

public class GuaranteeLetterAddFilesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
      return new GuaranteeLetterAddFileView$$State();
    }
}
