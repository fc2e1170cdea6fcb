/*
 * Shows an SDK barcode scanner of the reader type passed to startCamera and reports a successful
 * scan back to the calling activity. setupView resizes the scanner view to a square, sets its
 * reader type and installs its listener. onResume and onPause start and stop the scanner with the
 * activity. The listener either returns RESULT_OK with the launching intent, carrying the step
 * extra back, or shows the SDK message and closes after that dialog.
 */
package ru.alsano.app.activity.europrotocol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;

import com.rsa.accident.osago.sdk.publicclasses.PublicScanBarcodeView;

import kotlin.Unit;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.databinding.ActivityEuroprotocolQrcodeBinding;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class EuroprotocolQRcodeActivity extends BaseActivity {

    public static final int QR_CAPTURE_CODE = 2;
    public static final String QR_READER_TYPE = "qrReaderType";
    public static final String PHOTO_RESULT = "photoResult";

    private ActivityEuroprotocolQrcodeBinding binding;

    /**
     * Request code 2 keeps QR results apart from the camera screen's code 1; PHOTO_RESULT holds
     * the step here too, under the same key name the camera screen uses.
     */
    public static void startCamera(Activity activity, PublicScanBarcodeView.QRReaderType qrReaderType, EuroprotocolConstants.Step step) {
        Intent intent = new Intent(activity, EuroprotocolQRcodeActivity.class);
        intent.putExtra(QR_READER_TYPE, qrReaderType);
        intent.putExtra(PHOTO_RESULT, step);
        activity.startActivityForResult(intent, QR_CAPTURE_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEuroprotocolQrcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning runs only while the activity is in the foreground; onPause stops it again.
        binding.rsasdkQrcode.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.rsasdkQrcode.pause();
    }

    private void setupView() {
        PublicScanBarcodeView.QRReaderType qrReaderType  = ((PublicScanBarcodeView.QRReaderType) getIntent().getExtras().getSerializable(QR_READER_TYPE));
        // A missing reader type closes the screen immediately, before the scanner is configured or
        // given a listener.
        if (qrReaderType == null) {
            finish();
            return;
        }

        Point displaySize = App.getDisplaySize();
        // The square side is the shorter display edge minus 48dp: on a 1080x1920 display where
        // dpToPx(48) gives 126, the view becomes 954 by 954 pixels. The size is set in onCreate,
        // before the first layout pass, so no extra requestLayout is needed.
        int squareSize = Math.min(displaySize.x, displaySize.y) - App.dpToPx(48);
        binding.rsasdkQrcode.getLayoutParams().width = squareSize;
        binding.rsasdkQrcode.getLayoutParams().height = squareSize;
        binding.rsasdkQrcode.setReaderType(qrReaderType);
        binding.rsasdkQrcode.setBackgroundColor(Color.BLUE);

        binding.rsasdkQrcode.setListener(response -> {
            SDKExecuter.ResultSDK resultSDK = new SDKExecuter.ResultSDK(response);
            if (resultSDK.status == SDKExecuter.StatusSDK.Success) {
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            } else {
                showMessage(resultSDK.message, new DialogCloseCallback() {
                    @Override
                    public void onDialogClosed() {
                        finish();
                    }
                });
            }
            return Unit.INSTANCE;
        });

    }
}
