/*
 * Lets a policy be picked to report a new claim for. Once the view exists, it binds itself to the
 * view model, requests compatible policies and sets the title through Callback. A non-empty result
 * fills the PoliciesListView, whose selection is forwarded to Callback. An empty result is
 * reported to Callback instead of showing a list.
 */
package ru.alsano.app.fragment.newcase;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.component.list.policy.PoliciesListView;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.databinding.FragmentPolicyselectorBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.newcase.model.CasePolicySelectorFragmentModel;
import ru.alsano.app.fragment.newcase.view.CasePolicySelectorFragmentView;

public class CasePolicySelectorFragment extends BaseMvcFragment<CasePolicySelectorFragmentView, CasePolicySelectorFragmentModel>
    implements CasePolicySelectorFragmentView, PoliciesListView.PoliciesAdapter.Callback {

    /**
     * May stay null when neither the factory, a parent fragment nor the host context supplies a
     * Callback.
     */
    private Callback callback;

    public interface Callback {
        void onSetTitle(String newTitle);
        void onNoCompatiblePolicyToReportForFound();
        void onPolicyToReportForSelected(ResoPolicy policy);
    }

    FragmentPolicyselectorBinding binding;

    public CasePolicySelectorFragment() {    }

    /**
     * The callback is kept only in a field. If the system recreates the fragment without this
     * factory, it is taken from the host when the host implements Callback.
     */
    public static CasePolicySelectorFragment getInstance(Callback callback) {
        CasePolicySelectorFragment ret = new CasePolicySelectorFragment();
        ret.callback = callback;
        return ret;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A callback set by the factory takes precedence; otherwise the parent fragment is checked
        // before the hosting context.
        if (callback == null) {
            if (getParentFragment() instanceof Callback) {
                callback = (Callback) getParentFragment();
            } else if (context instanceof Callback) {
                callback = (Callback) context;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPolicyselectorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configure();
        setModelView(this);
        getViewModel().loadCompatiblePolicies();
        if (callback != null) {
            callback.onSetTitle(getString(R.string.new_case_policy_select_title));
        }
    }

    @Override
    public void onPolicySelected(ResoPolicy policyDetails) {
        callback.onPolicyToReportForSelected(policyDetails);
    }

    /**
     * This callback and the next two from the list adapter do nothing on this screen.
     */
    @Override
    public void onShowArchivedPolicies() {

    }

    @Override
    public void onHideArchivedPolicies() {

    }

    @Override
    public void onFindMissedPolicies() {

    }

    private void configure() {
        // Selections in the list come back through onPolicySelected.
        binding.policiesList.setCallback(this);
    }

    /**
     * Returns the resolved callback, which may be null.
     */
    public Callback getCallback() {
        return callback;
    }

    @Override
    public Class<CasePolicySelectorFragmentModel> getViewModelClass() {
        return CasePolicySelectorFragmentModel.class;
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
    public void onPoliciesLoaded(List<ResoPolicy> policies) {
        // An empty list never reaches the list view; if callback is also null, nothing happens and
        // the list keeps whatever it showed before.
        if (policies.size() > 0) {
            binding.policiesList.setData(policies);
        } else if (callback != null) {
            callback.onNoCompatiblePolicyToReportForFound();
        }
    }
}
