/*
 * Supplies Moxy with the view state for EntriesView: each getViewState call returns a new
 * EntriesView$$State instance.
 */
package ru.alsano.app.presentation.presenter.base;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.base.EntriesView$$State;

@SuppressWarnings("all")
public class EntriesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EntriesView$$State();
    }
}
