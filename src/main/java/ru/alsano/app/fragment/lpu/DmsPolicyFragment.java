/*
 * Shows one DMS policy: the number and validity come from the injected ResoPolicy right away, and
 * the risks and franchise visibility appear once the view model returns ResoPolicyDetails. Taps on
 * visits, franchise, rules, a risk row or the picture button go to the host Callback or the view
 * model, with the policy and, where needed, the loaded details. The mail button asks for an
 * address in a dialog and emails through the view model behind a blocking progress dialog. Tapping
 * the number copies it to the clipboard. policyInfo is the state that displayPolicy and the click
 * handlers share.
 */
package ru.alsano.app.fragment.lpu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.items.SingleLineItem;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.data.dto.Risk;
import ru.alsano.app.databinding.FragmentPolicyinfoMedicalBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.lpu.model.DmsPolicyFragmentModel;
import ru.alsano.app.fragment.lpu.view.DmsPolicyFragmentView;
import ru.alsano.app.fragment.products.dialog.EmailPolicyDialog;

public class DmsPolicyFragment extends BaseMvcFragment<DmsPolicyFragmentView, DmsPolicyFragmentModel> implements DmsPolicyFragmentView, View.OnClickListener {
    FragmentPolicyinfoMedicalBinding binding;
    /**
     * Set by injection and kept across recreation by the bundler's save and restore; it may be
     * null, which configure guards for.
     */
    ResoPolicy policy;
    /**
     * Must be set before any click, and before an empty or picture result arrives, since every use
     * calls it without a check.
     */
    private Callback callback;

    /**
     * Null until displayPolicy runs; the franchise, rules and picture clicks read it, and the
     * rules click is ignored if it fires before details arrive.
     */
    private ResoPolicyDetails policyInfo;

    public @Override View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPolicyinfoMedicalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public @Override void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must run before configure and loadPolicy, both of which read policy.
        Bundler.inject(this);
        configure();
        setModelView(this);

        getViewModel().loadPolicy(policy);
    }


    private void configure() {
        // With a null policy, the number and duration views keep their layout defaults.
        if (policy != null) {
            binding.policyNumber.setText(policy.getNumber());
            // The format string receives the start and end dates as its two arguments.
            binding.policyDuration.setText(getString(R.string.policy_duration, policy.getFromDate(), policy.getToDate()));
        }

        binding.visitsList.setOnClickListener(view -> callback.onShowDmsVisits(policy));
        // policyInfo is passed as it is at the moment of the click, with no readiness check.
        binding.franchise.setOnClickListener(view -> callback.onOpenFranchise(policy, policyInfo));
        binding.rules.setOnClickListener(view -> {
            if (policyInfo != null) callback.onOpenRulesDocument(policyInfo.getRules());
        });
        // Both the policy and the loaded details go to the model; the resulting address arrives in
        // onPolicyPictureUrlReceived.
        binding.showPolicy.setOnClickListener(view -> getViewModel().loadPolicyPicture(policy, policyInfo));
        binding.mailPolicy.setOnClickListener(view -> onMailPolicyClick());
        binding.policyNumber.setOnClickListener(view -> onPolicyNumberClick());
    }

    void onMailPolicyClick() {
        // The entered address and the send-copy flag are handed to emailPolicy on the view model.
        new EmailPolicyDialog(getActivity()).showDialog(getActivity(), new EmailPolicyDialog.Callback() {
            @Override public void onEmailSpecified(String email, boolean sendCopyToMe) {
                getViewModel().emailPolicy(email, sendCopyToMe);
            }
        });
    }

    public void onPolicyNumberClick() {
        // A detached fragment has no context, so the copy is skipped without a message.
        if (getContext() == null) return;
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        // Copies the text currently shown in the number view, which configure filled from policy.
        ClipData clip = ClipData.newPlainText("Номер полиса", binding.policyNumber.getText());
        clipboard.setPrimaryClip(clip);
        App.showToast("Номер полиса скопирован в буфер обмена", false);
    }


    @Override public Class<DmsPolicyFragmentModel> getViewModelClass() {
        return DmsPolicyFragmentModel.class;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    @Override public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    @Override public void displayPolicy(ResoPolicyDetails details) {
        this.policyInfo = details;

        // Clearing first lets displayPolicy run again without duplicating rows.
        binding.risksRoot.removeAllViews();
        for (Risk risk : details.getRisks()) {
            // Hidden risks get no row; for example, three risks with one not shown yield two rows.
            if (!risk.isShow()) {
                continue;
            }
            SingleLineItem risksForSpinner = new SingleLineItem(binding.risksRoot.getContext());
            risksForSpinner.setTitle(risk.getName());
            risksForSpinner.showActionIcon(true);
            // The tag carries the Risk so that onClick can recover it.
            risksForSpinner.setTag(risk);
            risksForSpinner.setOnClickListener(this);
            binding.risksRoot.addView(risksForSpinner);
        }

        // The franchise entry is visible only when the details allow it.
        binding.franchise.setVisibility(details.isShowFranchise() ? View.VISIBLE : View.GONE);
    }

    @Override public void onEmptyPolicyDetailsLoaded() {
        // Leaves the handling of a policy with no details to the host.
        callback.onNoPolicyFound();
    }


    /**
     * The hosting activity must be a BaseActivity, or the cast throws.
     */
    @Override public void showDialogProgress() {
        ((BaseActivity) getActivity()).showBlockingIndeterminateProgressDialog(true, null, getString(R.string.emailing));
    }

    @Override public void hideDialogProgress() {
        ((BaseActivity) getActivity()).hideBlockingProgressDialog();
    }


    @Override public void onPolicyPictureUrlReceived(String url) {
        callback.onShowPolicyPicture(url);
    }

    @Override public void onPolicyEmailed() {
        Toast.makeText(getActivity(), R.string.policy_sent, Toast.LENGTH_SHORT).show();
    }


    /**
     * Only risk rows use this fragment as their listener; the other views use lambdas, and each
     * row's tag is the Risk set in displayPolicy.
     */
    @Override public void onClick(View view) {
        if (view instanceof SingleLineItem) {
            Risk risk = (Risk) view.getTag();
            callback.onSelectClinicForAppointment(policy, risk);
        }
    }


    /**
     * Implemented by the host to navigate to visits, the rules, the picture, the franchise or a
     * clinic selection, and to handle a missing policy.
     */
    public interface Callback {
        void onShowDmsVisits(ResoPolicy policy);
        void onOpenRulesDocument(String rules);
        void onShowPolicyPicture(String url);
        void onOpenFranchise(ResoPolicy policy, ResoPolicyDetails details);

        void onNoPolicyFound();
        void onSelectClinicForAppointment(ResoPolicy policy, Risk risk);
    }
}
