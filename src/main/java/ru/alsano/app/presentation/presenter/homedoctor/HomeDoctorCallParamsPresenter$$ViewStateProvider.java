/*
 * Tells Moxy to build a new HomeDoctorCallParamsView$$State as the command-queueing view state for
 * HomeDoctorCallParamsPresenter.
 */
package ru.alsano.app.presentation.presenter.homedoctor;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView$$State;

public class HomeDoctorCallParamsPresenter$$ViewStateProvider extends ViewStateProvider {
    public MvpViewState<?  extends MvpView> getViewState() {
        return new HomeDoctorCallParamsView$$State();
    }



}
