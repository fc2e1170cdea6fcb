/*
 * Collects the details of a new damage claim for one ResoPolicy. Once the view exists, it wires
 * the buttons, binds itself to the view model, asks the model to load the form for the policy, and
 * sets the title through the host Callback. The chosen region and incident date are handed to the
 * view model through setters and read back from it at validation, not from the views. Next checks
 * in turn for a region, a date not in the future and a non-empty damage note before submitting. A
 * registered claim is passed to the Callback together with the policy.
 */
package ru.alsano.app.fragment.newcase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.data.dto.ClaimRegion;
import ru.alsano.app.data.dto.NewDamageClaimInfo;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.databinding.FragmentNewcaseformBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.newcase.model.CasePolicyFormFragmentModel;
import ru.alsano.app.fragment.newcase.view.CasePolicyFormFragmentView;
import ru.alsano.app.util.FormattingUtil;

public class CasePolicyFormFragment extends BaseMvcFragment<CasePolicyFormFragmentView, CasePolicyFormFragmentModel>
    implements CasePolicyFormFragmentView, View.OnClickListener {
    /**
     * Policy the claim is for; set by getInstance, handed to loadPolicyApplicationForm and echoed
     * back in onClaimRegistered.
     */
    ResoPolicy policy;


    /**
     * Host hooks: a screen title, and the hand-off once the claim is registered.
     */
    public interface Callback {
        void onSetTitle(String title);
        void onClaimRegistered(ResoPolicy policy, NewDamageClaimInfo claimInfo);
    }

    /**
     * Held only in a plain field filled by getInstance; onViewCreated skips the title when it is
     * null.
     */
    private Callback callback;
    FragmentNewcaseformBinding binding;

    /**
     * Callback and policy are set directly on fields rather than through arguments, so an instance
     * built with the no-argument constructor has neither.
     */
    public static CasePolicyFormFragment getInstance(Callback callback, ResoPolicy policy){
        CasePolicyFormFragment ret = new CasePolicyFormFragment();
        ret.callback = callback;
        ret.policy = policy;
        return ret;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the returned root is attached by the
        // fragment framework.
        binding = FragmentNewcaseformBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired first, then this fragment is bound as the model's view before the
        // load is requested, so the model has a view to report the form to.
        configure();
        setModelView(this);
        getViewModel().loadPolicyApplicationForm(policy);
        if (callback != null) {
            callback.onSetTitle(getString(R.string.accident_info_title));
        }
    }

    private void configure() {
        binding.btnNext.setOnClickListener(this);
        binding.btnGlassOnly.setOnClickListener(this);
        binding.btnRegistration.setOnClickListener(this);
        binding.btnSelectIncidentRegion.setOnClickListener(this);
        binding.btnSelectIncidentDate.setOnClickListener(this);
    }


    @Override
    public Class<CasePolicyFormFragmentModel> getViewModelClass() {
        return CasePolicyFormFragmentModel.class;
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
    public void displayForm(ResoPolicy pd, ClaimRegion claimRegion) {
        // Either argument may be null; each field is filled only when its value is present and is
        // otherwise left as it was.
        if (pd != null)
            binding.policyNumber.setText(pd.getNumber());

        if (claimRegion != null)
            binding.incidentRegion.setText(claimRegion.getName());
    }

    @Override
    public void showIncidentRegionSelector(List<ClaimRegion> regionList) {
        // The position chosen in the dialog indexes regionList directly, so the dialog items must
        // keep the list's order.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .title(R.string.select_incident_region);

        builder.items(regionList);


        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dlg, View itemView, int position, CharSequence text) {
                getViewModel().setSelectedRegion(regionList.get(position));
            }
        });
        builder.show();

    }

    @Override
    public void onClaimRegistered(NewDamageClaimInfo claimInfo) {
        // Pairs the registered claim with this fragment's policy for the host.
        callback.onClaimRegistered(policy, claimInfo);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by identity against the bound buttons; the glass-only and registration
        // buttons only flip their checkboxes, whose states are read at submit time.
        if (v == binding.btnNext) {

            // Checks run in order and stop at the first failure, so each tap shows at most one
            // message.
            if (getViewModel().getClaimRegion() == null){
                showMessage(R.string.please_select_incident_region);
            } else if (getViewModel().getIncidentDate() == null || getViewModel().getIncidentDate().after(Calendar.getInstance())) {
                showMessage(R.string.please_select_incident_date);
            } else if (TextUtils.isEmpty(binding.damageNote.getText())) {
                showMessage("Пожалуйста, заполните описание повреждений.");
                // Focus moves to the note so the missing text can be entered directly.
                binding.damageNote.requestFocus();
            } else {
                // Checkbox states and the note text are read only at this point.
                getViewModel().submitClaimRequest(
                    binding.chkGlassOnly.isChecked(),
                    binding.chkRegistration.isChecked(),
                    binding.damageNote.getText().toString());
            }
        } else if (v == binding.btnGlassOnly) {
            binding.chkGlassOnly.setChecked(!binding.chkGlassOnly.isChecked());
        } else if (v == binding.btnRegistration) {
            binding.chkRegistration.setChecked(!binding.chkRegistration.isChecked());
        } else if (v == binding.btnSelectIncidentRegion) {
            getViewModel().loadIncidentRegions();
        } else if (v == binding.btnSelectIncidentDate) {
            // Reuses the stored incident Calendar when one exists, so the picker opens on it and
            // the date callback changes that same object in place, even before a time is picked;
            // otherwise a fresh current-time instance is used.
            Calendar now = getViewModel().getIncidentDate()==null ? Calendar.getInstance() : getViewModel().getIncidentDate();

            final Calendar finalNow = now;
            DatePickerDialog dpd = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    finalNow.set(Calendar.YEAR, year);
                    finalNow.set(Calendar.MONTH, monthOfYear);
                    finalNow.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    selectTimeToDate(finalNow);
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
            );
            dpd.setVersion(DatePickerDialog.Version.VERSION_1);
            // The maximum is today, which limits the day but not the hour chosen in the next step.
            dpd.setMaxDate(Calendar.getInstance());
            dpd.show(getActivity().getSupportFragmentManager(), "dpd");

        }

    }

    /**
     * Second step after the date picker: the time dialog opens at the current hour and minute with
     * seconds at zero in 24-hour mode. Only its callback stores the Calendar in the model and
     * writes the formatted text.
     */
    private void selectTimeToDate(Calendar dt) {
        Calendar now = Calendar.getInstance();
        TimePickerDialog tpd = TimePickerDialog.newInstance(
            (view, hourOfDay, minute, second) -> {
                dt.set(Calendar.HOUR_OF_DAY, hourOfDay);
                dt.set(Calendar.MINUTE, minute);
                dt.set(Calendar.SECOND, second);
                // The model receives the date only after both steps, and the label is refreshed
                // from the same Calendar.
                getViewModel().setIncidentDate(dt);
                binding.incidentDate.setText(FormattingUtil.formatNewClaimDate(dt.getTime()));
            },
            now.get(Calendar.HOUR_OF_DAY),
            now.get(Calendar.MINUTE),
            0, true);
        tpd.setTitle(getString(R.string.select_case_time));
        tpd.show(getActivity().getSupportFragmentManager(), "tpd");


    }
}
