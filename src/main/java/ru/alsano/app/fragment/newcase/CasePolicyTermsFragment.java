/*
 * Shows the terms page for a chosen policy in a web view and reports acceptance to a callback.
 * getInstance stores the callback and policy in plain fields. onViewCreated then wires the Next
 * button and attaches this fragment as the view model's view. If the field is empty, it falls back
 * to the policy the view model already holds, and asks the model for the terms, which come back
 * through showTermsUrl. The Next button sends the view model's policy, not the field, to
 * onTermsAccepted.
 */
package ru.alsano.app.fragment.newcase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.alsano.app.R;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.databinding.FragmentPolicycasetermsBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.newcase.model.CasePolicyTermsFragmentModel;
import ru.alsano.app.fragment.newcase.view.CasePolicyTermsFragmentView;

public class CasePolicyTermsFragment
        extends BaseMvcFragment<CasePolicyTermsFragmentView, CasePolicyTermsFragmentModel>
        implements CasePolicyTermsFragmentView {
    public interface Callback {
        void onSetTitle(String title);

        void onTermsAccepted(ResoPolicy policy);
    }

    /**
     * The callback and policy live in fields, not in fragment arguments, so a fragment that the
     * system rebuilds through the no-argument constructor starts with both null.
     */
    public static CasePolicyTermsFragment getInstance(Callback callback, ResoPolicy policy) {
        CasePolicyTermsFragment newFragment = new CasePolicyTermsFragment();
        newFragment.callback = callback;
        newFragment.policy = policy;
        return newFragment;
    }

    private Callback callback;

    FragmentPolicycasetermsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPolicycasetermsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configure();
        setModelView(this);
        // A null field is filled from the policy the view model kept from an earlier
        // showTermsForPolicy call, so a rebuilt fragment can still show the terms.
        if (policy == null) {
            policy = getViewModel().getPolicy();
        }
        if (policy != null) {
            getViewModel().showTermsForPolicy(policy);
        }
        // The title is set only when a callback was supplied through getInstance.
        if (callback != null) {
            this.callback.onSetTitle(getString(R.string.new_case));
        }
    }

    private void configure() {
        // The button reads the policy from the view model, which showTermsForPolicy set, rather
        // than the fragment's own field.
        binding.btnNext.setOnClickListener(view -> {
            this.callback.onTermsAccepted(getViewModel().getPolicy());
        });
    }

    @Override
    public Class<CasePolicyTermsFragmentModel> getViewModelClass() {
        return CasePolicyTermsFragmentModel.class;
    }

    // PROGRESSBAR
    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    //WEBVIEW
    ResoPolicy policy;

    @Override
    public void showTermsUrl(String url) {
        this.binding.termsView.loadUrl(url);
    }
}
