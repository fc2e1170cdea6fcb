/*
 * Callbacks the agents view model uses to toggle a spinner and to show the loaded agent list or an
 * error.
 */
package ru.alsano.app.fragment.profile.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.Agent;
import ru.alsano.app.data.model.AppError;

public interface AgentsFragmentView extends IView {
    void showProgress();
    void hideProgress();
    void showError(AppError error);
    void showAgents(List<Agent> agents);
}
