/*
 * Shows the visits of one policy in a list and passes the user's choices to a host Callback.
 * Bundler.inject fills the policy field when the view is created. Each onResume asks the view
 * model to load all visits for that policy's id. The model answers through this class's view
 * methods: spinner on and off, list data, or an error. With no policy, or once the error dialog is
 * closed, the host is told to leave the screen, and a tapped visit is handed to the host.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.workarounds.bundler.Bundler;

import java.util.List;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.list.policy.VisitsListView;
import ru.alsano.app.data.dto.LpuVisit;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentDmsvisitsBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.lpu.model.DmsVisitsFragmentModel;
import ru.alsano.app.fragment.lpu.view.DmsVisitsFragmentView;

public class DmsVisitsFragment extends BaseMvcFragment<DmsVisitsFragmentView, DmsVisitsFragmentModel>
        implements DmsVisitsFragmentView, VisitsListView.VisitsAdapter.Callback {

    /**
     * Filled from the fragment arguments by Bundler.inject; when it is null there is nothing to
     * load and the screen quits at once.
     */
    ResoPolicy policy;

    FragmentDmsvisitsBinding binding;

    private Callback callback;

    // ----------- Interfaces -----------

    public interface Callback {
        void quitVisitsScreen();

        void onDmsVisitSelected(LpuVisit visit);
    }


    // ----------- Override -----------


    public static DmsVisitsFragment getInstance(final Callback callback) {
        // The callback lives only in this instance field; DmsVisitsFragmentBundler carries just
        // the policy, so the callback has to be set again on any new instance.
        DmsVisitsFragment fragment = new DmsVisitsFragment();
        fragment.setCallback(callback);

        return fragment;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentDmsvisitsBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs before setModelView and before onResume, so the policy is already in
        // place when displayData reads it.
        Bundler.inject(this);

        configure();

        setModelView(this);
    }

    private void configure() {
        // The list reports taps back to onVisitSelected through this fragment.
        binding.visitsList.setCallback(this);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Loading on every resume means returning to this screen refetches the list.
        displayData();
    }


    private void displayData() {
        if (policy != null) {
            getViewModel().loadAllVisits(policy.getId());

        } else {
            // The callback is used without a null check, so it must be set before the fragment
            // resumes without a policy.
            callback.quitVisitsScreen();
        }
    }


    // ----------- Getters & Setters -----------

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(final Callback callback) {
        this.callback = callback;
    }


    // ----------- ModelView Interface -----------

    @Override
    public Class<DmsVisitsFragmentModel> getViewModelClass() {
        return DmsVisitsFragmentModel.class;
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
    public void onShowVisitsList(final List<LpuVisit> visitList) {
        binding.visitsList.setData(visitList);
    }

    @Override
    public void showAllVisitsError(final AppError error) {
        // The host is asked to quit only after the user closes the error dialog, not when the
        // error arrives.
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.quitVisitsScreen();
            }
        });
    }

    @Override
    public void onVisitSelected(final LpuVisit visit) {
        // The selection is forwarded as is; this fragment keeps no selected state.
        callback.onDmsVisitSelected(visit);
    }
}
