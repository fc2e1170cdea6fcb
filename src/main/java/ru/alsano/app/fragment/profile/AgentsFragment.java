/*
 * Shows the list of agents. After the layout is inflated, onViewCreated wires the list's selection
 * callback, attaches itself as the model's view and asks the model to load agents. The results
 * come back through showProgress, hideProgress and showAgents. A selected agent is forwarded to
 * the host's Callback if one has been set.
 */
package ru.alsano.app.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.alsano.app.component.list.agents.AgentsListView;
import ru.alsano.app.data.dto.Agent;
import ru.alsano.app.databinding.FragmentAgentsBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.profile.model.AgentsFragmentModel;
import ru.alsano.app.fragment.profile.view.AgentsFragmentView;

public class AgentsFragment extends BaseMvcFragment<AgentsFragmentView, AgentsFragmentModel>
        implements AgentsFragmentView, AgentsListView.AgentsAdapter.Callback {

    FragmentAgentsBinding binding;
    private Callback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAgentsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list callback is set before loading starts, so rows shown later can report a
        // selection.
        configure();

        // Attached before loadAgents so the model has this view to answer to when the data
        // arrives.
        setModelView(this);
        getViewModel().loadAgents();

    }

    private void configure() {
        binding.agentsList.setCallback(this);
    }

    @Override
    public Class<AgentsFragmentModel> getViewModelClass() {
        return AgentsFragmentModel.class;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void showAgents(List<Agent> list) {
        binding.agentsList.setData(list);
    }

    @Override
    public void onAgentSelected(Agent agent) {
        // If no host callback was set, the selection is dropped without effect.
        if (callback != null) {
            callback.onAgentSelected(agent);
        }
    }

    /**
     * Implemented by the host screen to receive the chosen agent.
     */
    public interface Callback {
        void onAgentSelected(Agent agent);
    }
}
