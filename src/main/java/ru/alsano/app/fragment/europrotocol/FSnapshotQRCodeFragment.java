/*
 * Lets the second participant scan the first participant's invitation QR code. Scan starts the QR
 * camera activity in INVITATION mode for this step. A TakeQRCode event for this step makes the
 * success text visible. Next moves the flow on only when that text is visible and otherwise shows
 * a bottom dialog asking for the scan. Unlike the europrotocol base fragments, it posts
 * CurrentStep directly and has no step-mode handling.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rsa.accident.osago.sdk.publicclasses.PublicScanBarcodeView;

import org.greenrobot.eventbus.Subscribe;

import ru.alsano.app.activity.europrotocol.EuroprotocolQRcodeActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.databinding.FragmentFSnapshotOfQrCodeEuroprotocolBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.fragment.products.dialog.BottomDialog;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

public class FSnapshotQRCodeFragment
        extends BaseFragment {

    private static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.SnapshotQRCode;

    private FragmentFSnapshotOfQrCodeEuroprotocolBinding binding;
    private BottomDialog bottomDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFSnapshotOfQrCodeEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnScan.setOnClickListener(v -> scan());
        binding.btnNext.setOnClickListener(v -> next());
    }

    /**
     * The visibility of tvSuccess is the only record that a scan succeeded.
     */
    private void next() {
        if (binding.tvSuccess.getVisibility() == View.VISIBLE) {
            App.postEvent(EuroprotocolEvents.CurrentStep.updateStep(step));
        } else {
            BottomDialog.showBottomDialog(
                    getChildFragmentManager(),
                    "Отсканируйте QR-код приглашения в приложении первого участника ДТП");

        }
    }

    private void scan() {
        EuroprotocolQRcodeActivity.startCamera(getActivity(), PublicScanBarcodeView.QRReaderType.INVITATION, step);
    }

    /**
     * Events for other steps are ignored, so only a scan started by this fragment marks success.
     */
    @Subscribe
    public void onTakeQRCodeEvent(EuroprotocolEvents.TakeQRCode event) {
        if (step == event.step) {
            binding.tvSuccess.setVisibility(View.VISIBLE);
        }
    }

}
