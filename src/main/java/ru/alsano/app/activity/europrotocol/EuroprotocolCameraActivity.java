/*
 * Shows an SDK camera view, captures one photo described by the PhotoParams passed to startCamera,
 * and reports the outcome to the calling activity. startCamera packs the params and a step into
 * the intent; onCreate inflates the layout, and setupView wires the camera's result listener and
 * the capture button. A successful capture returns RESULT_OK with the launching intent, so the
 * step extra travels back to the caller. Any other status shows the SDK message and closes the
 * screen once that dialog is dismissed.
 */
package ru.alsano.app.activity.europrotocol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;

import kotlin.Unit;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.databinding.ActivityEuroprotocolCameraBinding;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.EuroprotocolUtils;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class EuroprotocolCameraActivity extends BaseActivity {

    public static final int CAMERA_CAPTURE_CODE = 1;
    public static final String PHOTO_PARAMS = "photoParams";
    public static final String PHOTO_RESULT = "photoResult";

    private ActivityEuroprotocolCameraBinding binding;

    /**
     * The step is stored under PHOTO_RESULT and never read here; it rides along so
     * onActivityResult can tell which step produced the photo, while CAMERA_CAPTURE_CODE keeps
     * this apart from the QR screen's request code 2.
     */
    public static void startCamera(Activity activity, PhotoParams photoParams, EuroprotocolConstants.Step step) {
        Intent intent = new Intent(activity, EuroprotocolCameraActivity.class);
        intent.putExtra(PHOTO_PARAMS, photoParams);
        intent.putExtra(PHOTO_RESULT, step);
        activity.startActivityForResult(intent, CAMERA_CAPTURE_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEuroprotocolCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupView();
    }

    private void setupView() {
        PhotoParams photoParams  = ((PhotoParams) getIntent().getExtras().getSerializable(PHOTO_PARAMS));
        // Without params there is nothing to capture, so the screen closes at once without setting
        // a result.
        if (photoParams == null) {
            finish();
            return;
        }

        binding.rsasdkCamera.setup();
        binding.rsasdkCamera.setListener(response -> {
            SDKExecuter.ResultSDK resultSDK = new SDKExecuter.ResultSDK(response);
            if (resultSDK.status == SDKExecuter.StatusSDK.Success) {
                // Passing the launching intent back returns the PHOTO_PARAMS and PHOTO_RESULT
                // extras unchanged to the caller.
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
            // The listener is a Kotlin function type returning Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        });

        binding.takePhotoButton.setOnClickListener(v -> {
            // Disabled before capturing so repeated taps cannot start a second capture; it is not
            // re-enabled here because both branches of the listener end the activity.
            binding.takePhotoButton.setEnabled(false);
            binding.rsasdkCamera.takePicture(photoParams, EuroprotocolUtils.getAuthInfo());
        });

    }
}
