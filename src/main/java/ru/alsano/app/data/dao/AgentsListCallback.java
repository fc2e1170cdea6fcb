/*
 * Receives the outcome of an agents load: the Agent list, or an AppError.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.Agent;
import ru.alsano.app.data.model.AppError;

public interface AgentsListCallback {

    void onAgentsLoaded(List<Agent> agents);

    void onError(AppError error);
}
