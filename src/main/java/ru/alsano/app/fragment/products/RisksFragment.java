/*
 * Shows the risks of a ResoPolicyDetails as a list. The details arrive only through fragment
 * arguments packed by RisksFragmentBundler, and nothing more is loaded here.
 */
package ru.alsano.app.fragment.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.databinding.FragmentRisksBinding;
import ru.alsano.app.fragment.base.BaseFragment;

public class RisksFragment extends BaseFragment {

    ResoPolicyDetails policy;

    FragmentRisksBinding binding;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRisksBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills policy from the arguments before displayData reads it; without a policy argument
        // the list gets no data.
        Bundler.inject(this);
        configure();
        displayData();
    }

    private void configure() {
    }

    private void displayData() {
        if(policy != null) {
            binding.risksList.setData(policy.getRisks());
        }
    }
}
