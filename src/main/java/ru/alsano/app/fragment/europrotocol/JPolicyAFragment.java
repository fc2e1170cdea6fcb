/*
 * Lets participant A enter the series and number of an insurance policy and attach a photo of it,
 * then saves them through JPolicyPresenter. onCreate sets the participant type and photo params,
 * which configurePhoto, next and showCode read later. onViewCreated loads the local draft;
 * onLoadDraftLocal fills the fields and requests the photo, which arrives in onLoadPhoto. Both
 * next and showCode call setPolicyInfoForParticipant, differing only in the isCode flag, and the
 * result comes back in onSavePolicyInfo. A scan started from the QR activity returns as a
 * TakeQRCode event that reloads the draft.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.PhotoOwner;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;
import com.rsa.accident.osago.sdk.publicclasses.PolicyInfo;
import com.rsa.accident.osago.sdk.publicclasses.PolicyParams;
import com.rsa.accident.osago.sdk.publicclasses.PublicScanBarcodeView;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.InsurancePolicy;

import moxy.presenter.InjectPresenter;

import org.greenrobot.eventbus.Subscribe;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.europrotocol.EuroprotocolQRcodeActivity;
import ru.alsano.app.databinding.FragmentJPolicyEuroprotocolBinding;
import ru.alsano.app.presentation.presenter.europrotocol.JPolicyPresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.JPolicyView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.EuroprotocolUtils;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class JPolicyAFragment extends EuroprotocolBaseFragment<JPolicyView> implements JPolicyView {

    @InjectPresenter
    JPolicyPresenter mPresenter;

    protected FragmentJPolicyEuroprotocolBinding binding;

    /**
     * Restored in onViewCreated. Only its scenario is read, to decide whether the scan and
     * show-code buttons appear.
     */
    private EuroprotocolEvents.CurrentStep currentStep;

    protected PolicyParams policyParams;
    protected ParticipantType participantType;

    /**
     * These values must be set here because onViewCreated, which runs after onCreate, passes
     * policyParams to configurePhoto.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        participantType = ParticipantType.A;
        policyParams = new PolicyParams(PhotoOwner.PERSON_A);
    }

    @Override
    protected JPolicyPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentJPolicyEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return EuroprotocolConstants.Step.PolicyA;
    }

    /**
     * Reads vehicle A's policy from the presenter's draft. onLoadDraftLocal null-checks both the
     * result and its inner policy.
     */
    protected InsurancePolicy getPolicy() {
        return mPresenter.getDraftLocal().getTsA().getPolicy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupEditorsEmptyListeners(binding.tvSeria, binding.tvNumber);

        this.currentStep = EuroprotocolEvents.CurrentStep.restore();

        binding.btnNext.setOnClickListener(v -> next());
        binding.btnNext.setText(isStepMode() ? "Сохранить" : "Продолжить");

        binding.btnScan.setOnClickListener(v -> scanQR());
        binding.btnShowCode.setOnClickListener(v -> showCode());

        configurePhoto(binding.photo, this.policyParams);

        mPresenter.loadDraftLocal();

        binding.tvHead.setText(Html.fromHtml(
                "Полис ОСАГО" + EuroprotocolConstants.coloredParticipantA));

        // The button group appears only in ScenarioTwoA or ScenarioTwoB. The info text follows the
        // group's visibility.
        binding.btnGroup.setVisibility(this.currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioTwoA ||
                this.currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioTwoB ? View.VISIBLE: View.GONE);
        binding.tvInfo.setVisibility(binding.btnGroup.getVisibility() == View.VISIBLE ? View.VISIBLE: View.GONE);

        if (EuroprotocolConstants.DEBUG_STATE) {
            binding.tvSeria.setText("ХХХ");
            binding.tvNumber.setText("0160474634");
        }
    }

    private void next() {
        if (!validate()) return;

        // isCode false makes onSavePolicyInfo advance to the next step once the presenter has
        // saved.
        mPresenter.setPolicyInfoForParticipant(participantType, binding.tvSeria.getText().toString(), binding.tvNumber.getText().toString(), false);
    }

    private void showCode() {
        mPresenter.setPolicyInfoForParticipant(participantType, binding.tvSeria.getText().toString(), binding.tvNumber.getText().toString(), true);
    }

    private void scanQR() {
        // The current step is passed along so the returning TakeQRCode event can be matched to
        // this fragment.
        EuroprotocolQRcodeActivity.startCamera(getActivity(), PublicScanBarcodeView.QRReaderType.POLICY, getStep());
    }

    /**
     * Events for other steps are ignored. Reloading the draft makes onLoadDraftLocal refill
     * series, number and photo, and the success label is shown.
     */
    @Subscribe
    public void onTakeQRCodeEvent(EuroprotocolEvents.TakeQRCode event) {
        if (getStep() == event.step) {
            mPresenter.loadDraftLocal();
            binding.tvSuccess.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadPhoto(PhotoParams photoParams, Image image) {
        // There is only one photo slot, so photoParams is not inspected.
        setPhotoFields(image.getPhoto(), binding.photo);
    }

    @Override
    public void onLoadDraftLocal() {
        InsurancePolicy policy = getPolicy();
        if (policy != null && policy.getPolicy() != null) {
            binding.tvSeria.setText(policy.getPolicy().getSeries());
            binding.tvNumber.setText(policy.getPolicy().getNumber());
        }
        if (policy != null && policy.getPhoto() != null)
            mPresenter.loadPhoto(policy.getPhoto());
    }

    @Override
    public void onSavePolicyInfo(ParticipantType participantType, boolean isCode, SDKExecuter.ResultSDK result) {
        // For a code request, a retry dialog is shown when the result is not a PolicyInfo or its
        // QR code yields no bitmap; retrying calls showCode again. Otherwise the bitmap is rebuilt
        // and shown in a non-dismissable-by-outside-touch dialog. A plain save advances without
        // reading result.
        if (isCode) {
            if (!(result.result instanceof PolicyInfo) || EuroprotocolUtils.getBitmap(((PolicyInfo)result.result).getQrCode(), getResources()) == null) {
                showQuestion(null, "Внимание!\nНе удалось сформировать QRcode полиса для фиксации вторым участником:\n\n",
                        "Повторить попытку",
                        "Закрыть", new BaseActivity.QuestionDialogCallback() {
                    @Override
                    public void onPositiveAnswer() {
                        showCode();
                    }

                    @Override
                    public void onNegativeAnswer() {

                    }
                });
            } else {
                View view = View.inflate(getContext(), R.layout.qr_code_view, null);

                ImageView imageView = view.findViewById(R.id.image);
                imageView.setImageBitmap(EuroprotocolUtils.getBitmap(((PolicyInfo)result.result).getQrCode(), getResources()));
                new MaterialDialog.Builder(requireContext())
                        .title(null)
                        .customView(view, false)
                        .positiveText("Ок")
                        .onPositive((dialog, which) -> dialog.dismiss())
                        .canceledOnTouchOutside(false)
                        .cancelable(true)
                        .show();
            }
        } else {
            nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep()));
        }
    }

    /**
     * Series and number are both required.
     */
    private boolean validate() {
        return validateEditorsEmpty(binding.tvSeria, binding.tvNumber);
    }
}
