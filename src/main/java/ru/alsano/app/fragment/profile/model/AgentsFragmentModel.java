/*
 * Loads the agent list for a bound view: it shows a spinner, asks the app's data controller for
 * the agents, and on either outcome hides the spinner and passes the list or the error to the
 * view.
 */
package ru.alsano.app.fragment.profile.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.AgentsListCallback;
import ru.alsano.app.data.dto.Agent;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.profile.view.AgentsFragmentView;

public class AgentsFragmentModel extends AbstractViewModel<AgentsFragmentView> {

    public void loadAgents(){
        // With no bound view nothing is requested, so no spinner is left showing.
        if(getView() != null){
            getView().showProgress();
            App.getDataController().getAgents(new AgentsListCallback() {
                @Override
                public void onAgentsLoaded(List<Agent> data) {
                    // The view is checked again because it may have been unbound while the request
                    // ran; a late result is then dropped.
                    if(getView() != null){
                        getView().hideProgress();
                        getView().showAgents(data);
                    }
                }

                @Override
                public void onError(AppError error) {
                    if(getView() != null){
                        getView().hideProgress();
                        getView().showError(error);
                    }
                }
            });
        }
    }
}
