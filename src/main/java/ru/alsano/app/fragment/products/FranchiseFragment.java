/*
 * Loads and shows the franchise of the policy whose id comes from the arguments: balance with
 * currency, a due note and the list of payments. The model is attached before loading so it can
 * report onFranchiseLoaded or onNoFranchiseFound. The top-up button passes the model's franchise
 * to the host. The no-franchise message closes the screen through the Callback.
 */
package ru.alsano.app.fragment.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.data.dto.Franchise;
import ru.alsano.app.databinding.FragmentFranchiseBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.products.model.FranchiseFragmentModel;
import ru.alsano.app.fragment.products.view.FranchiseFragmentView;
import ru.alsano.app.util.FormattingUtil;

public class FranchiseFragment
    extends BaseMvcFragment<FranchiseFragmentView, FranchiseFragmentModel>
    implements FranchiseFragmentView {

    FragmentFranchiseBinding binding;

    /**
     * Package-private so FranchiseFragmentBundler can set it. It stays 0 when the arguments lack
     * the key, and 0 is then passed to loadFranchise.
     */
    long policyId;

    private Callback callback;

    public interface Callback {

        void setTitle(String title);

        void quitScreen();

        void onPayFranchise(Franchise franchise);

    }

    public FranchiseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFranchiseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);

        configure();

        setModelView(this);

        // Runs after inject and setModelView, so both the id and the view are in place when
        // loading starts.
        getViewModel().loadFranchise(policyId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title returns when the user comes back from another screen
        // over this one.
        callback.setTitle(getString(R.string.franchise));
    }

    private void configure(){
        // Reads the model's franchise at click time, so the host gets whatever the model holds
        // then, not a copy taken at load.
        binding.btnTopup.setOnClickListener(v -> callback.onPayFranchise(getViewModel().getFranchise()));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Class<FranchiseFragmentModel> getViewModelClass() {
        return FranchiseFragmentModel.class;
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
    public void onFranchiseLoaded(Franchise franchise) {
        // The amount and currency are formatted together, so both come from the same franchise
        // object.
        binding.balance.setText(FormattingUtil.formatAmount(franchise.getBalance(), franchise.getCurrency()));
        binding.balanceMessage.setText(franchise.getDueNote());
        binding.opsList.setData(franchise.getPayments());
    }

    @Override
    public void onNoFranchiseFound() {
        // Quitting waits for the user to close the message, so the screen is not left empty.
        showMessage(R.string.no_franchise_found, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.quitScreen();
            }
        });
    }

}
