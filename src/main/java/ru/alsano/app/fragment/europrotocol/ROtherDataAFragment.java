/*
 * Optional step that collects participant A's extra data: vehicle certificate series and number,
 * ownership, whether damage is insured, and a free-text accident description. When the view is
 * created the local draft is loaded, and onLoadDraftLocal copies any stored values into the form.
 * On Next, a completely blank form skips straight to the next step. Otherwise the form is
 * validated and handed to the presenter, and onSaveOtherData advances once the presenter reports
 * the save. The participant type and the three draft getters are hooks that ROtherDataBFragment
 * overrides for participant B.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.InsurancePolicy;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.ParticipantInfo;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.Transport;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.databinding.FragmentROtherDataBinding;
import ru.alsano.app.presentation.presenter.europrotocol.ROtherDataPresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.ROtherDataView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

public class ROtherDataAFragment extends EuroprotocolBaseFragment<ROtherDataView> implements ROtherDataView {
    @InjectPresenter
    ROtherDataPresenter mPresenter;

    @Override
    protected ROtherDataPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return EuroprotocolConstants.Step.OtherDataA;
    }

    protected FragmentROtherDataBinding binding;

    /**
     * Set in onCreate; it is passed to the presenter on save and appended to the debug prefill
     * texts.
     */
    protected ParticipantType participantType;

    /**
     * The three getters dereference the draft without a null check; they are called only from
     * onLoadDraftLocal, after the presenter has loaded the draft.
     */
    protected Transport getTransport() {
        return mPresenter.getDraftLocal().getTsA().getTransport();
    }

    protected ParticipantInfo getParticipantInfo() {
        return mPresenter.getDraftLocal().getTsA();
    }

    protected InsurancePolicy getPolicy() {
        return mPresenter.getDraftLocal().getTsA().getPolicy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        participantType = ParticipantType.A;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentROtherDataBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnNext.setText(isStepMode() ? "Сохранить" : "Продолжить");
        binding.btnNext.setOnClickListener(v -> ROtherDataAFragment.this.next());

        mPresenter.loadDraftLocal();
        binding.tvHead.setText(Html.fromHtml("Дополнительные данные" + EuroprotocolConstants.coloredParticipantA));

        // Debug prefill appends the participant name, e.g. series "1234A" and number "123456A" for
        // participant A.
        if (EuroprotocolConstants.DEBUG_STATE) {
            binding.etCertificateSeries.setText("1234" + participantType.name());
            binding.etCertificateNumber.setText("123456" + participantType.name());
            binding.etOwnership.setText("Свидетельство ТС " + participantType.name());
            binding.etAccidentDescription.setText("Обстоятельство " + participantType.name());
        }
    }

    public void next() {
        // An empty form moves on without calling the presenter, so nothing is saved for this step.
        if (allFieldsEmpty()) {
            nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep()));
        } else {
            // Fails validation by staying on the screen; there is no advance and nothing is sent.
            if (!validate())
                return;
            //Разбираем что вбито и отправляем в presenter
            mPresenter.setAdditionalDataForParticipant(
                    participantType,
                    binding.etCertificateSeries.getText().toString(),
                    binding.etCertificateNumber.getText().toString(),
                    binding.etOwnership.getText().toString(),
                    binding.switchInsured.isChecked(),
                    binding.etAccidentDescription.getText().toString()
            );
        }
    }

    @Override
    public void onLoadDraftLocal() {
        super.onLoadDraftLocal();
        Transport ts = getTransport();
        ParticipantInfo pi = getParticipantInfo();
        InsurancePolicy p = getPolicy();
        // Each field is filled only when the draft holds a value for it, so absent data leaves the
        // field's current text, such as the debug prefill.
        if (ts != null && ts.getVehicleCertificate() != null) {
            binding.etCertificateSeries.setText(ts.getVehicleCertificate().getSeries());
            binding.etCertificateNumber.setText(ts.getVehicleCertificate().getNumber());
        }
        if (pi != null && pi.getDriverOwnership() != null) {
            binding.etOwnership.setText(pi.getDriverOwnership());
        }
        if (p != null && p.getDamageInsured() != null) {
            binding.switchInsured.setChecked(p.getDamageInsured());
        }
        if (pi != null && pi.getRoadAccidents().getOther() != null) {
            binding.etAccidentDescription.setText(pi.getRoadAccidents().getOther());
        }
    }

    @Override
    public void onSaveOtherData() {
        // Called by the presenter after setAdditionalDataForParticipant; advances from getStep, so
        // B advances from OtherDataB.
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep()));
    }

    private boolean allFieldsEmpty() {
        // A checked switch alone makes the form non-empty, so turning it on forces the validation
        // path.
        return TextUtils.isEmpty(binding.etCertificateNumber.getText()) &&
                TextUtils.isEmpty(binding.etCertificateSeries.getText()) &&
                TextUtils.isEmpty(binding.etOwnership.getText()) &&
                TextUtils.isEmpty(binding.etAccidentDescription.getText()) &&
                !binding.switchInsured.isChecked();

    }

    //Если заполнено что-то одно, то заполнить все
    private boolean validate() {
        // Only series, number and description are checked; ownership and the switch are not among
        // the validated fields.
        return validateEditorsEmpty(
                binding.etCertificateSeries,
                binding.etCertificateNumber,
                binding.etAccidentDescription);
    }
}
