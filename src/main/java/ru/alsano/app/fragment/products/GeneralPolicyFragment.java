/*
 * Shows the general page of one insurance policy and passes the user's taps on its sections to a
 * host-supplied Callback. The summary ResoPolicy in the policy field fills the number, dates and
 * claim button at once. onViewCreated then registers this fragment as the view of its
 * GeneralPolicyFragmentModel and asks it to load the details. The model answers through the view
 * methods here: displayPolicy stores the ResoPolicyDetails and reveals the sections that fit the
 * product, and onEmptyPolicyDetailsLoaded hands control back to the host.
 */
package ru.alsano.app.fragment.products;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.Accrual;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.data.dto.Vehicle;
import ru.alsano.app.databinding.FragmentPolicyinfoGeneralBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.products.dialog.EmailPolicyDialog;
import ru.alsano.app.fragment.products.model.GeneralPolicyFragmentModel;
import ru.alsano.app.fragment.products.view.GeneralPolicyFragmentView;

/**
 * Acts as its own MVC view and as the one click listener for every tappable row, so onClick tells
 * the sources apart by comparing them with the binding's views.
 */
public class GeneralPolicyFragment extends BaseMvcFragment<GeneralPolicyFragmentView, GeneralPolicyFragmentModel> implements GeneralPolicyFragmentView, View.OnClickListener {
    private Callback callback;
    /**
     * Set in onCreateView; the other methods read views through it, so none of them may run before
     * the view is inflated.
     */
    FragmentPolicyinfoGeneralBinding binding;

    /**
     * Package-private so GeneralPolicyFragmentBundler can read and write it when packing arguments
     * and saving state; it is the only field that bundler keeps.
     */
    ResoPolicy policy;
    /**
     * Null until the model calls displayPolicy; onClick returns early while it is null.
     */
    private ResoPolicyDetails policyInfo;

    /**
     * The callback lives only in this field and is not in the bundled state, so a fragment the
     * system recreates has none until setCallback is called again.
     */
    public static GeneralPolicyFragment getInstance(Callback callback) {
        GeneralPolicyFragment instance = new GeneralPolicyFragment();
        instance.callback = callback;
        return instance;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPolicyinfoGeneralBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills policy from the arguments packed by GeneralPolicyFragmentBundler. configure and
        // loadPolicy both read policy, so this must come first.
        Bundler.inject(this);
        configure();
        // Registering the view before loadPolicy lets the model's progress and result calls reach
        // this fragment.
        setModelView(this);
        getViewModel().loadPolicy(policy);
    }

    private void configure() {

        // With no summary policy the header stays empty, but the listeners below are still
        // attached.
        if(policy != null) {
            binding.policyNumber.setText(policy.getNumber());
            binding.policyDuration.setText(getString(R.string.policy_duration, policy.getFromDate(), policy.getToDate()));
            // Hidden for expired policies; displayPolicy applies the same rule again once the
            // details arrive.
            binding.btnReportCaseFromPolicy.setVisibility(policy.isExpired() ? View.GONE : View.VISIBLE);
        }
        binding.rulesRoot.setOnClickListener(this);
        binding.policyNumber.setOnClickListener(this);
        binding.autoRoot.setOnClickListener(this);
        binding.driversRoot.setOnClickListener(this);
        binding.risksRoot.setOnClickListener(this);
        binding.installmentsRoot.setOnClickListener(this);
        binding.insuranceCases.setOnClickListener(this);
        binding.insurancedElementsRoot.setOnClickListener(this);
        binding.btnReportCaseFromPolicy.setOnClickListener(this);
        binding.mailPolicy.setOnClickListener(this);
        binding.noteAccident.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        // Every branch needs the loaded details, so taps before displayPolicy or without a host
        // are ignored.
        if(callback == null || policyInfo == null) return;
        // The branches form one else-if chain. A row whose list is empty (vehicles, risks,
        // accruals, claims, insured objects) fails its size test, falls through every later branch
        // and so does nothing. The auto row opens only the first vehicle.
        if(v == binding.rulesRoot) callback.onOpenRulesDocument(policyInfo.getRules());
        else if(v == binding.policyNumber) {
            // Copies the number shown in the header, which configure set from the summary policy.
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if(clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("Номер полиса", binding.policyNumber.getText()));
                App.showToast("Номер полиса скопирован в буфер обмена", false);
            }
        }
        else if(v == binding.autoRoot && policyInfo.getVehicles().size() > 0) callback.onOpenVehicleInfo(policyInfo.getVehicles().get(0));
        else if(v == binding.driversRoot) callback.onShowDrivers(policyInfo);
        else if(v == binding.risksRoot && policyInfo.getRisks().size() > 0) callback.onShowRisks(policyInfo);
        else if(v == binding.installmentsRoot && policyInfo.getAccruals().size() > 0) callback.onShowAccurals(policyInfo);
        else if(v == binding.insuranceCases && policyInfo.getClaims() != null && policyInfo.getClaims().size() > 0) callback.onShowClaims(policyInfo);
        else if(v == binding.insurancedElementsRoot && policyInfo.getInsuredObjects().size() > 0) callback.onShowInsuredObjects(policyInfo);
        else if (v == binding.btnReportCaseFromPolicy) {
            // The same button starts a new claim when the details allow it and calls onCallOffice
            // otherwise.
            if (policyInfo.isCanCreateClaims())
                callback.onCreateNewClaim();
            else
                callback.onCallOffice();
        } else if(v == binding.mailPolicy) {
            // The dialog collects an address and an SMS flag, which go to the model's emailPolicy
            // together with the summary policy, not the details.
            EmailPolicyDialog dialog = new EmailPolicyDialog(getActivity());
            dialog.showDialog(getActivity(), new EmailPolicyDialog.Callback()
            {
                @Override
                public void onEmailSpecified(String email, boolean send_sms)
                {
                    getViewModel().emailPolicy(policy, email, send_sms);
                }
            });

        } else if(v == binding.noteAccident) {
            callback.requestNoteAccident("https://insurer.example/docs/Pamyatka_OSAGO_DTP.pdf");
        }
    }

    @Override public Class<GeneralPolicyFragmentModel> getViewModelClass() {
        return GeneralPolicyFragmentModel.class;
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

    @Override public void displayPolicy(ResoPolicyDetails policyInfo) {
        this.policyInfo = policyInfo;
        binding.premium.setText(policyInfo.getPremiumAmount());
        // The claims row follows the claim count, while its click handler checks the claims list
        // itself.
        binding.insuranceCases.setVisibility(this.policyInfo.getClaimsCount() > 0 ? View.VISIBLE : View.GONE);

        //  rules
        if(!TextUtils.isEmpty(policyInfo.getRules())) {
            // Sections are only switched on here. Apart from the claims row, lender row, mail and
            // report buttons, nothing in this method hides a section again, so one that is not
            // revealed keeps the visibility it already had.
            binding.rulesRoot.setVisibility(View.VISIBLE);
            binding.rules.setText(policyInfo.getRulesAsString());
        }
        //  installments
        if(policyInfo.getAccruals().size() > 0) {
            binding.installmentsRoot.setVisibility(View.VISIBLE);
            binding.installments.setText(policyInfo.getAccrualsAsString());
        }
        //  risks
        if(policyInfo.getRisks().size() > 0) {
            binding.risksRoot.setVisibility(View.VISIBLE);
            binding.risks.setText(policyInfo.getRisksAsString());
        }
        //ОСАГО
        if(policyInfo.getProductId() == 2)  {
            //  periods
            binding.periodsRoot.setVisibility(View.VISIBLE);
            binding.periods.setText(policyInfo.getPeriods());
            //  liability limit
            binding.liabilityLimitRoot.setVisibility(View.VISIBLE);
            binding.liabilityLimit.setText(policyInfo.getPolicyLimit());
            //  vehicles
            binding.autoRoot.setVisibility(View.VISIBLE);
            binding.auto.setText(policyInfo.getVehiclesAsString());
            //  drivers
            binding.driversRoot.setVisibility(View.VISIBLE);
            binding.drivers.setText(policyInfo.getDriversAsString());
            //  NCBM
            binding.kbmRoot.setVisibility(View.VISIBLE);
            // Prefixing with "" turns the value into text, so setText gets a CharSequence rather
            // than a number it could treat as a resource id.
            binding.kbm.setText("" + policyInfo.getNcbm());

            binding.noteAccident.setVisibility(View.VISIBLE);
        }
        //КАСКО
        if(policyInfo.getProductId() == 3)  {
            //  vehicles
            binding.autoRoot.setVisibility(View.VISIBLE);
            binding.auto.setText(policyInfo.getVehiclesAsString());
            //  drivers
            binding.driversRoot.setVisibility(View.VISIBLE);
            binding.drivers.setText(policyInfo.getDriversAsString());

            binding.kbmRoot.setVisibility(View.GONE);
            binding.kbmLabel.setText("КБМ по КАСКО");
            binding.kbm.setText("" + policyInfo.getNcbm());
        }
        if(policyInfo.getProductId() == 5)  {
            //  vehicles
            binding.autoRoot.setVisibility(View.VISIBLE);
            binding.auto.setText(policyInfo.getVehiclesAsString());
            //  coverage territory
            binding.coverageRoot.setVisibility(View.VISIBLE);
            binding.coverage.setText(policyInfo.getTerritory());
        }
        //Страхование имущества
        if(policyInfo.getProductId() == 4)  {
            //  property type
            binding.propertyTypeRoot.setVisibility(View.VISIBLE);
            binding.propertyType.setText(policyInfo.getPolicyObject());
            //  property address
            binding.addressRoot.setVisibility(View.VISIBLE);
            // The address comes from the summary policy, while the property type above comes from
            // the details.
            binding.address.setText(policy.getPolicyObject());
            //  insured elements
            binding.insurancedElementsRoot.setVisibility(View.VISIBLE);
            binding.insurancedElements.setText(policyInfo.getPropertyTypesString());
        }

        if(policyInfo.getProductId() == 7)  {
            //  special conditions
            binding.specialConditionsRoot.setVisibility(View.VISIBLE);
            binding.specialConditions.setText(policyInfo.getSpecialConditions());
            //  coverage territory
            binding.coverageRoot.setVisibility(View.VISIBLE);
            binding.coverage.setText(policyInfo.getTerritory());
        }
        if(policyInfo.getProductId() == 6)  {
            //  category
            binding.categoryRoot.setVisibility(View.VISIBLE);
            binding.policyCategory.setText(policyInfo.getCategory());
            //  tourists
            binding.personsRoot.setVisibility(View.VISIBLE);
            binding.persons.setText(policyInfo.getTouristsAsString());
            //  countries
            binding.countryCoverageRoot.setVisibility(View.VISIBLE);
            binding.countryCoverage.setText(policyInfo.getCountryCoverage());

            binding.tripDaysRoot.setVisibility(View.VISIBLE);
            binding.tripDays.setText("" + policyInfo.getInsuranePeriodDays());

            // shown when there are no accruals or some accrual has nothing left to pay
            boolean show = policyInfo.getAccruals() == null || policyInfo.getAccruals().size() ==0;
            // For example, with accrual amounts 500 and 0 the second one is 0, so show becomes
            // true and the loop stops. With 500 and 300, show stays false and the button is
            // hidden. A null or empty list shows the button without looping.
            if(!show)  {
                for(Accrual a :  policyInfo.getAccruals()){
                    if(a.getAmountToPayInRoubles() == 0) {
                        show = true;
                        break;
                    }
                }
            }
            //SHOW MAIL POLICY BUTTON

            binding.mailPolicy.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        // The lender row is set both ways on each call: shown with the text when a lender is
        // present, hidden otherwise.
        if(!TextUtils.isEmpty(policyInfo.getLender())) {
            binding.zholderRoot.setVisibility(View.VISIBLE);
            binding.zholder.setText(policyInfo.getLender());
        } else binding.zholderRoot.setVisibility(View.GONE);
        binding.btnReportCaseFromPolicy.setVisibility(policy.isExpired() ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onEmptyPolicyDetailsLoaded() {
        callback.onNoPolicyFound();
    }

    @Override public void onPolicyEmailed() {
        Toast.makeText(getActivity(), R.string.policy_sent, Toast.LENGTH_SHORT).show();
    }

    /**
     * Assumes the host activity is a BaseActivity; the cast fails for any other host.
     */
    @Override public void showDialogProgress() {
        ((BaseActivity)getActivity()).showBlockingIndeterminateProgressDialog(true, null, getString(R.string.emailing));
    }

    @Override public void hideDialogProgress() {
        ((BaseActivity)getActivity()).hideBlockingProgressDialog();
    }

    /**
     * Implemented by the host: each method is a navigation or action the fragment leaves to it,
     * and most of them receive the whole details object rather than only the tapped row's data.
     */
    public interface Callback {
        void onOpenRulesDocument(String url);
        void onShowDrivers(ResoPolicyDetails policy);
        void onShowClaims(ResoPolicyDetails policy);
        void onShowAccurals(ResoPolicyDetails policy);
        void onShowRisks(ResoPolicyDetails policy);
        void onShowInsuredObjects(ResoPolicyDetails policy);
        void onOpenVehicleInfo(Vehicle vehicle);
        void onNoPolicyFound();
        void onCallOffice();
        void onCreateNewClaim();
        void requestNoteAccident(String url);
    }
}
