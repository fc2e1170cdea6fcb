/*
 * Runs the final step: it sends the notice as soon as the view is created and shows the outcome.
 * The presenter reports back through onSendNotice, which toggles the retry and return-to-edit
 * buttons, sets the info text, and forwards the value to the presenter as either a number or an
 * error. Next goes to the Cancel step, and returning to edit goes to the current draft step.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.databinding.FragmentWLastPhotoEuroprotocolBinding;
import ru.alsano.app.presentation.presenter.europrotocol.WLastPhotoPresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.WLastPhotoView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

public class WLastPhotoFragment extends EuroprotocolBaseFragment<WLastPhotoView> implements WLastPhotoView {
    private static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.LastPhoto;
    @InjectPresenter
    WLastPhotoPresenter mPresenter;
    EuroprotocolEvents.CurrentStep currentStep;
    private FragmentWLastPhotoEuroprotocolBinding binding;

    @Override
    protected WLastPhotoPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return step;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWLastPhotoEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentStep = EuroprotocolEvents.CurrentStep.restore();

        binding.btnNext.setOnClickListener(clickView -> next());

        binding.btnOsagoSend.setOnClickListener(clickView -> sendOsago());
        binding.btnReturnToEdit.setOnClickListener(clickView -> returnToEdit());

        // Sending starts each time the view is created, not only on a button press.
        mPresenter.sendNotice();
    }

    private void next() {
        nextStep(new EuroprotocolEvents.CurrentStep(EuroprotocolConstants.Step.Cancel, EuroprotocolConstants.Scenario.Unknown));
    }

    private void sendOsago() {
        mPresenter.sendNotice();
    }

    private void returnToEdit() {
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(EuroprotocolConstants.currentDraftStep));
    }

    @Override
    public void onSendNotice(boolean sended, String value) {
        // On success both the retry and return buttons are hidden. On failure both are shown.
        binding.btnOsagoSend.setVisibility(sended ? View.GONE : View.VISIBLE);
        binding.btnReturnToEdit.setVisibility(!sended ? View.VISIBLE : View.GONE);
        binding.tvOsagoInfo.setText(
                sended
                        ? "Фиксация извещения в АИС ОСАГО выполнена.\nПрисвоен номер " + value
                        : "Фиксация извещения в АИС ОСАГО не выполнена.\n" + value);

        // On success the value is passed as the first argument, and on failure it is passed as the
        // second, with null in the other slot.
        if (sended) mPresenter.sendEuroprotocolFifthPoint(value, null);
        else mPresenter.sendEuroprotocolFifthPoint(null, value);
    }
}
