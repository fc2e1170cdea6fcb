/*
 * Shows the insured persons for one product kind and reports the choice to its host through
 * Callback. On view creation it hooks the list's tap callback to itself, registers itself as its
 * view model's view, asks the model to load insureds for the insured field and sets the title. The
 * model answers through onInsuredLoaded, which picks one, shows the list or reports none found.
 * setCallback must be called before the view is created, since callback is used without a null
 * check.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.workarounds.bundler.Bundler;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.component.list.lpu.LpuInsuredsListView;
import ru.alsano.app.data.dto.LpuInsured;
import ru.alsano.app.databinding.FragmentLpuInsuredSelectorBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.lpu.model.LpuInsuredSelectorFragmentModel;
import ru.alsano.app.fragment.lpu.view.LpuInsuredSelectorFragmentView;

public class LpuInsuredSelectorFragment extends BaseMvcFragment<LpuInsuredSelectorFragmentView, LpuInsuredSelectorFragmentModel> implements LpuInsuredSelectorFragmentView, LpuInsuredsListView.LpuInsuredsAdapter.Callback {
    /**
     * Product kind taken from the arguments and passed to loadInsureds to choose what to load.
     */
    public enum Insured {InsuredOptionsDms, InsuredOnlineDoctor, InsuredVzr}
    /**
     * Host events: title text, the final chosen insured, and an empty result.
     */
    public interface Callback {
        void onSetTitle(String title);
        void onInsuredSelected(LpuInsured insured);
        void onNoInsuredFound();
    }

    FragmentLpuInsuredSelectorBinding binding;
    private Callback callback;
    /**
     * Set by Bundler.inject from the "insured" argument; the Parser writes it only when that key
     * is present, so otherwise it stays null.
     */
    Insured insured;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting in onCreate makes insured ready before onViewCreated passes it to
        // loadInsureds.
        Bundler.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLpuInsuredSelectorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list's callback is wired before loading starts, so taps are forwarded as soon as
        // data is shown.
        configure();
        setModelView(this);
        getViewModel().loadInsureds(insured);
        callback.onSetTitle(getString(R.string.select_insured));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }

    @Override
    public Class<LpuInsuredSelectorFragmentModel> getViewModelClass() {
        return LpuInsuredSelectorFragmentModel.class;
    }

    private void configure() {
        binding.insuredsList.setCallback(this);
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
    public void onInsuredLoaded(List<LpuInsured> data) {
        // A single result is chosen at once without showing the list; for example three items fill
        // the list, and zero items call onNoInsuredFound.
        if (data.size() == 1)
            callback.onInsuredSelected(data.get(0));
        else if (data.size() > 0)
            binding.insuredsList.setData(data);
        else
            callback.onNoInsuredFound();
    }

    @Override
    public void onInsuredSelected(LpuInsured insured) {
        // A tap in the list is passed to the host unchanged.
        callback.onInsuredSelected(insured);
    }
}
