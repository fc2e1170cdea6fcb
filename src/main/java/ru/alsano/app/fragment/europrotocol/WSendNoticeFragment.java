/*
 * Final screen of the europrotocol flow, which reports that the accident notice is registered and
 * fixes it in the OSAGO system. When its view is created it reads the document name from the
 * restored current step, fills the texts, wires three buttons and immediately asks the presenter
 * to send the notice. The presenter answers through onSendNotice and onGetPdf. Each answer is
 * shown to the user and then passed back to the presenter, either as a value or as an error text.
 * The retry button reuses sendNotice, and the next button moves the flow to the Cancel step.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rsa.accident.osago.sdk.publicclasses.PdfResponse;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.databinding.FragmentWSendNoticeEuroprotocolBinding;
import ru.alsano.app.presentation.presenter.europrotocol.WSendNoticePresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.WSendNoticeView;
import ru.alsano.app.util.MimeUtils;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class WSendNoticeFragment extends EuroprotocolBaseFragment<WSendNoticeView> implements WSendNoticeView {

    private static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.SendNotice;
    private FragmentWSendNoticeEuroprotocolBinding binding;
    private String docName;

    @InjectPresenter
    WSendNoticePresenter mPresenter;

    @Override
    protected WSendNoticePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return step;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentWSendNoticeEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // extData may be empty; onGetPdf then falls back to a generic PDF file name.
        docName = EuroprotocolEvents.CurrentStep.restore().extData;
        binding.btnNext.setOnClickListener(v -> next());
        binding.btnOsagoSend.setOnClickListener(v -> sendOsago());
        binding.btnPdf.setOnClickListener(v -> getPdf());

        binding.info.setVisibility(View.VISIBLE);
        binding.blockPdf.setVisibility(View.VISIBLE);
        binding.info.setText("Извещение о ДТП зарегистрировано. \n" + docName);
        binding.tvHead.setText("Оформление извещения о ДТП по европротоколу успешно завершено");

        // Sending starts on every view creation, not only on a button press; the result arrives in
        // onSendNotice.
        mPresenter.sendNotice();
    }

    @Override
    public void showInfo(){}

    private void next(){
        // Leaving this screen hands the flow the Cancel step with an Unknown scenario rather than
        // a further step.
        nextStep(new EuroprotocolEvents.CurrentStep(EuroprotocolConstants.Step.Cancel, EuroprotocolConstants.Scenario.Unknown));
    }

    private void getPdf(){
        mPresenter.getPdf();
    }

    private void sendOsago(){
        mPresenter.sendNotice();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSendNotice(boolean isSuccess, String message) {
        // On failure the retry button stays visible so the user can call sendNotice again through
        // sendOsago. On success the button is hidden and message holds the assigned number.
        binding.btnOsagoSend.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        binding.tvOsagoInfo.setText(isSuccess ? "Фиксация извещения в АИС ОСАГО выполнена.\nПрисвоен номер " + message : "Фиксация извещения в АИС ОСАГО не выполнена.\n" + message);
        // The same message goes on as either the number or the error text, with null in the other
        // slot.
        if (isSuccess)
            mPresenter.sendEuroprotocolFifthPoint(message, null);
        else
            mPresenter.sendEuroprotocolFifthPoint(null, message);
    }

    @Override
    public void onGetPdf(SDKExecuter.ResultSDK result) {
        // On Success, result.result is expected to be a PdfResponse; any other status shows the
        // error and reports it.
        if(result.status == SDKExecuter.StatusSDK.Success) {
            // File name example: docName "A-17" gives "Извещение. A-17.pdf", and an empty or null
            // docName gives "Извещение о ДТП.pdf".
            MimeUtils.openFile(((PdfResponse)result.result).getPdf(),
                    (TextUtils.isEmpty(docName) ? "Извещение о ДТП" : "Извещение. " + docName) + ".pdf",
                    MimeUtils.FolderForSave.Downloads, null);
            mPresenter.sendEuroprotocolFourthPoint(docName, null);
        } else {
            showMessage("Ошибка при загрузке Pdf-файла", result.message, ()->{});
            // The presenter is told of the failure with a fixed text, while the dialog shows the
            // SDK's own message.
            mPresenter.sendEuroprotocolFourthPoint(docName, "Ошибка при загрузке Pdf-файла");
        }
    }

}
