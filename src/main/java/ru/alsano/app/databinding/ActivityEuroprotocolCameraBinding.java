/*
 * Inflates activity_europrotocol_camera and binds the SDK BaseCameraView and the take_photo_button
 * image view under a RelativeLayout root. The field names are the snake_case ids in camelCase, so
 * rsasdk_camera becomes rsasdkCamera. bind resolves the camera first and the button second, and
 * throws at the first id not found.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rsa.accident.osago.sdk.internal.presentation.camera.cameraview.BaseCameraView;

import ru.alsano.app.R;

/**
 * Binds activity_europrotocol_camera: the SDK camera view and the shutter button.
 */
public final class ActivityEuroprotocolCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseCameraView rsasdkCamera;

  @NonNull
  public final ImageView takePhotoButton;

  private ActivityEuroprotocolCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseCameraView rsasdkCamera, @NonNull ImageView takePhotoButton) {
    this.rootView = rootView;
    this.rsasdkCamera = rsasdkCamera;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEuroprotocolCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEuroprotocolCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent's layout params, yet the root itself is
    // returned for bind; attaching happens just below.
    View root = inflater.inflate(R.layout.activity_europrotocol_camera, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEuroprotocolCameraBinding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id.
    int id;
    missingId: {
      // With both views missing, the error names rsasdk_camera, since it is checked first.
      id = R.id.rsasdk_camera;
      BaseCameraView rsasdkCamera = ViewBindings.findChildViewById(rootView, id);
      if (rsasdkCamera == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a RelativeLayout.
      return new ActivityEuroprotocolCameraBinding((RelativeLayout) rootView, rsasdkCamera,
          takePhotoButton);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
