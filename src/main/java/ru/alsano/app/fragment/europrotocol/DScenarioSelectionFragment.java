/*
 * Lets the user pick one of three europrotocol scenarios. The three cards act as a single-choice
 * group over their checkboxes, and the next button posts a CurrentStep event for ScenarioSelection
 * carrying the chosen scenario through App.postEvent.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.databinding.FragmentDScenarioSelectionEuroprotocolBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

public class DScenarioSelectionFragment extends BaseFragment {
    public static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.ScenarioSelection;
    private FragmentDScenarioSelectionEuroprotocolBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDScenarioSelectionEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each card click checks its own box and clears the other two, so at most one stays
        // selected after any card click.
        binding.cvOnePhone.setOnClickListener(v -> {
            binding.cbOnePhone.setChecked(true);
            binding.cbTwoPhone.setChecked(false);
            binding.cbThreePhone.setChecked(false);
        });
        binding.cvTwoPhone.setOnClickListener(v -> {
            binding.cbOnePhone.setChecked(false);
            binding.cbTwoPhone.setChecked(true);
            binding.cbThreePhone.setChecked(false);
        });
        binding.cvThreePhone.setOnClickListener(v -> {
            binding.cbOnePhone.setChecked(false);
            binding.cbTwoPhone.setChecked(false);
            binding.cbThreePhone.setChecked(true);
        });

        binding.btnNext.setOnClickListener(v -> onClickBtnNext());
    }

    private void onClickBtnNext() {
        // Checked in the order one, two, three: one maps to ScenarioOne, two to ScenarioTwoA and
        // three to ScenarioPhoto. With nothing checked, a prompt is shown instead of posting.
        if (binding.cbOnePhone.isChecked())
            App.postEvent(new EuroprotocolEvents.CurrentStep(step, EuroprotocolConstants.Scenario.ScenarioOne));
        else if (binding.cbTwoPhone.isChecked())
            App.postEvent(new EuroprotocolEvents.CurrentStep(step, EuroprotocolConstants.Scenario.ScenarioTwoA));
        else if (binding.cbThreePhone.isChecked())
            App.postEvent(new EuroprotocolEvents.CurrentStep(step, EuroprotocolConstants.Scenario.ScenarioPhoto));
        else
            showMessage(getResources().getString(R.string.select_scenario));
    }
}
