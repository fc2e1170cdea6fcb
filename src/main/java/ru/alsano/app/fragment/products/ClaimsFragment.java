/*
 * Shows the claims of one policy in a list, or asks the model to load all claims when the
 * arguments carry no policy. onViewCreated reads the arguments, wires the list to this fragment,
 * attaches this fragment as the model's view and then picks the data source. Results come back
 * through the view methods. A tapped claim, or the closing of an error dialog, is passed to the
 * Callback set by the host.
 */
package ru.alsano.app.fragment.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.workarounds.bundler.Bundler;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.list.policy.ClaimsListView;
import ru.alsano.app.data.dto.Claim;
import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentClaimsBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.products.model.ClaimsFragmentModel;
import ru.alsano.app.fragment.products.view.ClaimsFragmentView;

public class ClaimsFragment
    extends BaseMvcFragment<ClaimsFragmentView, ClaimsFragmentModel>
    implements ClaimsFragmentView, ClaimsListView.ClaimsAdapter.Callback {

    /**
     * Both hooks are called straight through the callback field, so a host must set it before a
     * claim is tapped or an error dialog closes.
     */
    public interface Callback {
        void onClaimSelected(Claim claim);

        void quitClaimsScreen();
    }

    FragmentClaimsBinding binding;

    /**
     * Package-private so ClaimsFragmentBundler can assign it from the arguments; null selects
     * loadAllClaims in displayData.
     */
    ResoPolicyDetails policy;

    private Callback callback;

    /**
     * Sets only the callback and no arguments, so policy stays null and the fragment loads all
     * claims.
     */
    public static ClaimsFragment getInstance(Callback callback) {
        ClaimsFragment fragment = new ClaimsFragment();
        fragment.setCallback(callback);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentClaimsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills policy from the arguments, so it has to run before displayData reads that field.
        Bundler.inject(this);

        configure();

        // Attached before displayData so that a load started there can report back through this
        // view's methods.
        setModelView(this);

        displayData();
    }

    private void configure(){
        binding.claimsList.setCallback(this);
    }

    private void displayData(){
        if(policy != null){
            binding.claimsList.setData(policy.getClaims());
        } else {
            getViewModel().loadAllClaims();
        }
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Class<ClaimsFragmentModel> getViewModelClass() {
        return ClaimsFragmentModel.class;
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
    public void onShowClaimsList(List<Claim> claims) {
        // Only null gets the no-claims stub; an empty list still goes to setData.
        if(claims != null){
            binding.claimsList.setData(claims);
        } else {
            binding.claimsList.showStub(R.string.no_claims);
        }

    }

    @Override
    public void showAllClaimsError(AppError e) {
        // Closing the error dialog leaves the screen, so a failed load never stays on an empty
        // list.
        showError(e, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.quitClaimsScreen();
            }
        });
    }

    @Override
    public void onClaimSelected(Claim claim) {
        callback.onClaimSelected(claim);
    }
}
