/*
 * Lists the user's policies and passes the user's choices to the host. onViewCreated wires the
 * list callback, attaches itself as the model's view and loads active policies. The list's archive
 * toggle reloads either active policies only or active plus archived ones. The model answers
 * through showPolicies or showPoliciesIncludingArchived, which differ only in the last flag given
 * to the list. Selecting a policy, or asking to find missing ones, is passed to the host's
 * Callback.
 */
package ru.alsano.app.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.alsano.app.component.list.policy.PoliciesListView;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.databinding.FragmentPoliciesBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.profile.model.PoliciesFragmentModel;
import ru.alsano.app.fragment.profile.view.PoliciesFragmentView;
import ru.alsano.app.util.CrashlyticsHelper;

public class PoliciesFragment extends BaseMvcFragment<PoliciesFragmentView, PoliciesFragmentModel>
        implements PoliciesFragmentView, PoliciesListView.PoliciesAdapter.Callback {

    FragmentPoliciesBinding binding;
    private Callback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPoliciesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        confifure();

        setModelView(this);
        getViewModel().loadPolicies();
    }

    private void confifure() {
        binding.policiesList.setCallback(this);
    }

    @Override
    public Class<PoliciesFragmentModel> getViewModelClass() {
        return PoliciesFragmentModel.class;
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
    public void showPolicies(List<ResoPolicy> list) {
        binding.policiesList.setData(list, true, false);
    }

    @Override
    public void showPoliciesIncludingArchived(List<ResoPolicy> list) {
        // Same list call as showPolicies, except that its last flag is true.
        binding.policiesList.setData(list, true, true);
    }

    @Override
    public void onPolicySelected(ResoPolicy policy) {

        // Without a host callback, a selection is ignored.
        if (callback != null) {
            callback.showPolicyDetails(policy);
        }
    }

    /**
     * Unlike onPolicySelected this calls the host callback with no null check, so setCallback must
     * have run first; the analytics event is logged only after the redirect returns.
     */
    @Override
    public void onFindMissedPolicies() {
        // redirect to the policy searching fragment
        callback.openMissedPoliciesFinder();

        // log success
        CrashlyticsHelper.logEvent(
                App.getInstance(),
                "\u041c\u043e\u0438_\u043f\u043e\u043b\u0438\u0441\u044b_\u041d\u0430\u0439\u0442\u0438_\u043f\u043e\u043b\u0438\u0441",
                new CrashlyticsHelper.AnalyticEvent().putCustom("success", "true")
        );
    }

    @Override
    public void onHideArchivedPolicies() {
        getViewModel().loadPolicies();
    }

    @Override
    public void onShowArchivedPolicies() {
        // Each toggle starts a fresh load through the model instead of filtering the list already
        // shown.
        getViewModel().loadPoliciesIncludingArchivedOnes();
    }

    /**
     * Implemented by the host to open a policy's details or the finder for missing policies.
     */
    public interface Callback {
        void showPolicyDetails(ResoPolicy policy);
        void openMissedPoliciesFinder();
    }
}
