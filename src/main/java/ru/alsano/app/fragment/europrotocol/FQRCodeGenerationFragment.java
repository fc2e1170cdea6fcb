/*
 * Shows the invitation QR code for the second accident participant. onViewCreated restores the
 * saved CurrentStep and uses its scenario to ask the presenter for a two-device code or a
 * one-device code built from ESIA data. The presenter answers through onLoadQRCode, onErrorQRCode
 * or onLoadUrl. The send and open buttons make the same one-device request in URL form and then
 * share or open the result. Next goes through the base nextStep, so step mode returns instead of
 * advancing.
 */
package ru.alsano.app.fragment.europrotocol;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.europrotocol.EsiaData;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentFQrCodeGenerationEuroprotocolBinding;
import ru.alsano.app.presentation.presenter.europrotocol.FQRCodeGenerationPresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.FQRCodeGenerationView;
import ru.alsano.app.util.FormatingUtils;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.EuroprotocolUtils;

public class FQRCodeGenerationFragment
        extends EuroprotocolBaseFragment<FQRCodeGenerationView>
        implements FQRCodeGenerationView {

    /**
     * Returned by getStep, so the base class filters events by it and next() reports it.
     */
    private static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.QRCodeGeneration;

    @InjectPresenter
    FQRCodeGenerationPresenter mPresenter;

    /**
     * Set in onViewCreated. refresh relies on it, so the buttons only work after that call.
     */
    EuroprotocolEvents.CurrentStep currentStep;

    private FragmentFQrCodeGenerationEuroprotocolBinding binding;

    @Override
    protected FQRCodeGenerationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return step;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFQrCodeGenerationEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In step mode the button closes the screen; otherwise it continues the flow.
        binding.btnNext.setText(isStepMode() ? "Закрыть" : "Продолжить");
        binding.btnNext.setOnClickListener(v -> next());
        binding.btnRefresh.setOnClickListener(v -> refresh());
        binding.btnSend.setOnClickListener(this::share);
        binding.btnOpen.setOnClickListener(this::share);
        currentStep = EuroprotocolEvents.CurrentStep.restore();

        // Only ScenarioTwoA and ScenarioOne request a code; ScenarioOne alone shows the block for
        // sending the URL. Any other scenario requests nothing and shows an error dialog that,
        // once closed, moves the flow to Cancel.
        if (currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioTwoA) {
            binding.sendUrlBlock.setVisibility(View.GONE);
            binding.tvHead1.setText(R.string.qr_code_text_head_for_two_device);
            binding.tvBody.setText(R.string.qr_code_text_body_for_two_device);
            getQrCodeForTwoDevices();
        } else if (currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioOne) {
            binding.sendUrlBlock.setVisibility(View.VISIBLE);
            binding.tvHead1.setText(R.string.qr_code_text_head_for_one_device);
            binding.tvBody.setText(R.string.qr_code_text_body_for_one_device);
            getQrCodeForOneDevice();
        } else {
            showError(new AppError("Ошибка сценария. Продолжение невозможно. Обратитесь к разработчикам."), new BaseActivity.DialogCloseCallback() {
                @Override
                public void onDialogClosed() {
                    App.postEvent(new EuroprotocolEvents.CurrentStep(EuroprotocolConstants.Step.Cancel,EuroprotocolConstants.Scenario.Unknown));
                }
            });
        }
    }

    /**
     * For any other scenario this does nothing, so retrying from the error dialog has no effect.
     */
    private void refresh() {
        if (currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioTwoA) {
            getQrCodeForTwoDevices();
        } else if (currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioOne) {
            getQrCodeForOneDevice();
        }
    }

    /**
     * Both buttons share this handler: btnOpen opens the URL and btnSend shares it. Both are then
     * unchecked so that neither keeps a pressed state.
     */
    private void share(View button) {
        getUrlForOneDevice(button == binding.btnOpen);
        binding.btnOpen.setChecked(false);
        binding.btnSend.setChecked(false);
    }

    private void next() {
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(step));
    }

    private void getQrCodeForTwoDevices() {
        mPresenter.loadingLinkQRTwoDevices();
    }

    /**
     * Reads the surname, given names and birth date from the "secondPart" section of ESIA data.
     * The last two flags are false here, whereas getUrlForOneDevice passes true and needOpen.
     */
    private void getQrCodeForOneDevice() {
        mPresenter.loadingLinkQROneDevice(
                EsiaData.getInstance().getDataField("secondPart", "lastName"),
                EsiaData.getInstance().getDataField("secondPart", "firstName"),
                EsiaData.getInstance().getDataField("secondPart", "middleName"),
                FormatingUtils.stringToDate(EsiaData.getInstance().getDataField("secondPart", "birthDate")),
                false,
                false);
    }

    /**
     * needOpen goes through the presenter and comes back in onLoadUrl to choose between opening
     * and sharing.
     */
    private void getUrlForOneDevice(boolean needOpen) {
        mPresenter.loadingLinkQROneDevice(
                EsiaData.getInstance().getDataField("secondPart", "lastName"),
                EsiaData.getInstance().getDataField("secondPart", "firstName"),
                EsiaData.getInstance().getDataField("secondPart", "middleName"),
                FormatingUtils.stringToDate(EsiaData.getInstance().getDataField("secondPart", "birthDate")),
                true,
                needOpen);
    }


    @Override
    public void onLoadQRCode(byte[] array) {
        Bitmap bitmap = EuroprotocolUtils.getBitmap(array, getResources());
        binding.qrCodeImage.setImageBitmap(bitmap);
    }

    /**
     * If no QR code has been shown yet, a dialog offers a retry that calls refresh, because the
     * step is mandatory. If a code is already shown, only a message appears and the earlier code
     * stays on screen.
     */
    @Override
    public void onErrorQRCode(String errorString) {
        if (binding.qrCodeImage.getDrawable() == null) {
            showQuestion(null, "Внимание!\nПри формировании приглашения второго участника произошла ошибка:\n\n" + errorString + "\n\nЭтот шаг является обязательным.", "Повторить попытку", "Закрыть", new BaseActivity.QuestionDialogCallback() {
                @Override
                public void onPositiveAnswer() {
                    refresh();
                }

                @Override
                public void onNegativeAnswer() {
                }
            });
        } else { showMessage("Внимание!\nПри формировании приглашения второго участника произошла ошибка:\n\n" + errorString); }

    }

    /**
     * needOpen true sends an ACTION_VIEW intent for the URL. Otherwise a share chooser with no
     * title offers a plain-text ACTION_SEND that carries the URL.
     */
    @Override
    public void onLoadUrl(String url, boolean needOpen) {
        if (needOpen) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            startActivity(Intent.createChooser(
                    new Intent()
                            .setAction(Intent.ACTION_SEND)
                            .putExtra(Intent.EXTRA_TEXT, url) // Simple text and URL to share
                            .setType("text/plain"),
                    null));
        }
    }
}
