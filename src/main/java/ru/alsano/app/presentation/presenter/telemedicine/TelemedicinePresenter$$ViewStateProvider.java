/*
 * Gives Moxy a new TelemedicineView$$State for the telemedicine presenter, which records view
 * commands and replays them to views that attach.
 */
package ru.alsano.app.presentation.presenter.telemedicine;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.telemedicine.TelemedicineView$$State;

public class TelemedicinePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TelemedicineView$$State();
    }
}
