/*
 * Supplies this presenter's view state: each call returns a new AudioControlParamsView$$State,
 * which Moxy uses to keep and replay view commands.
 */
package ru.alsano.app.presentation.presenter.audiocontrol;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.audiocontrol.AudioControlParamsView$$State;

public class AudioControlParamsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AudioControlParamsView$$State();
    }
}
