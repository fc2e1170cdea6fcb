/*
 * A camera view that captures a JPEG and uploads it, together with the device's latest location,
 * to either the protected or the unprotected photo endpoint. Which endpoint is used depends on the
 * runtime type of the photo params. Location tracking starts when the camera reports ready and
 * stops when the camera closes or fails. Uploads run in the view's own IO coroutine scope, and
 * each result is handed to listener on the main thread. Detaching the view cancels that scope, and
 * it reports a detached failure if a capture was requested but never delivered.
 */
package com.rsa.accident.osago.sdk.internal.presentation.camera.cameraview

import android.content.Context
import android.util.AttributeSet
import com.rsa.accident.osago.sdk.internal.CameraPermissionError
import com.rsa.accident.osago.sdk.internal.DetachedFailure
import com.rsa.accident.osago.sdk.internal.ErrorCode
import com.rsa.accident.osago.sdk.internal.JpegConsumer
import com.rsa.accident.osago.sdk.internal.PictureSizeSelector
import com.rsa.accident.osago.sdk.internal.SdkComponents
import com.rsa.accident.osago.sdk.internal.SdkErrorException
import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor
import com.rsa.accident.osago.sdk.publicclasses.Error
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams
import com.rsa.accident.osago.sdk.publicclasses.ProtectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.Response
import com.rsa.accident.osago.sdk.publicclasses.UnprotectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

/**
 * The SDK's camera view: takes a photo and uploads it for the given [PhotoParams]; the outcome
 * goes to [listener]. Apps place it in their layouts.
 */
class BaseCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CameraView(context, attrs, defStyleAttr), CoroutineScope {
    /**
     * The dedicated Job is the parent of every upload launched from onJpeg, so cancelling it in
     * onDetachedFromWindow stops all of them at once.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + Job()

    var listener: ((Response) -> Unit)? = null

    // получение текущих координат, если это возможно
    private var location: LocationDescriptor? = null
    private var locationError: Throwable? = null

    /**
     * Returns the latest fix if there is one, otherwise the last flow error, otherwise an
     * SdkErrorException. The upload therefore always receives a Result, even before any location
     * has arrived.
     */
    private fun locationResult(): Result<LocationDescriptor> = location?.let {
        Result.success(it)
    } ?: Result.failure(locationError ?: SdkErrorException(ErrorCode))

    /**
     * The job runs in its own MainScope rather than the view's IO scope, so only locationJob can
     * stop it.
     */
    private fun newLocationJob(): Job = MainScope().async {
        SdkComponents.getInstance().locationService.observeLocation()
            .catch {
                // After an error the flow stops collecting, so location stays null until tracking
                // is resumed with a new job.
                location = null
                locationError = it
            }
            .collect {
                location = it
                locationError = null
            }
    }

    private var locationJob: Job? = null

    /**
     * Resuming while a job already exists keeps that job, so repeated onCameraReady calls never
     * stack collectors.
     */
    private fun setLocationTrackingResumed(resumed: Boolean) {
        if (resumed && locationJob == null) {
            locationJob = newLocationJob()
        } else if (!resumed) {
            locationJob?.cancel()
            locationJob = null
        }
    }

    override fun onCameraClosed() {
        setLocationTrackingResumed(false)
        super.onCameraClosed()
    }

    override fun onCameraError(exception: Throwable) {
        setLocationTrackingResumed(false)
        super.onCameraError(exception)
    }

    override fun onCameraReady() {
        setLocationTrackingResumed(true)
        super.onCameraReady()
    }

    override fun onDetachedFromWindow() {
        coroutineContext.cancel()
        // This is true only when a capture was requested and neither a JPEG nor an error callback
        // arrived, because onError clears calledTakePhoto.
        if (calledTakePhoto && !photoTaken) {
            listener?.invoke(Error.fromSdkError(DetachedFailure))
        }
        super.onDetachedFromWindow()
    }

    fun setup() {
        init(PictureSizeSelector())
        setAutoPreview(true)
        setFlashMode(1)
    }

    private var calledTakePhoto = false
    private var photoTaken = false
    fun takePicture(params: PhotoParams, authInfo: AuthInfo) {
        // The flags are reset on each call, and photoTaken turns true only once the bytes arrive.
        photoTaken = false
        calledTakePhoto = true
        takePicture(object : JpegConsumer {
            override fun onError() {
                listener?.invoke(
                    Error.fromSdkError(
                        CameraPermissionError
                    )
                )
                calledTakePhoto = false
                photoTaken = false
            }

            override fun onJpeg(bytes: ByteArray, rotation: Int) {
                photoTaken = true
                launch {
                    val correlationId =
                        SdkComponents.getInstance().sessionCommand.nextCorrelationId()
                    // locationResult() is read when the upload starts, so the upload carries
                    // whatever fix is current at that moment, not the fix from the shutter press.
                    val response = when (params) {
                        is ProtectedPhotoParams -> SdkComponents.getInstance().api.uploadProtectedPhoto(
                            correlationId, params, bytes, rotation, locationResult(), authInfo
                        )
                        is UnprotectedPhotoParams -> SdkComponents.getInstance().api.uploadUnprotectedPhoto(
                            correlationId, params, bytes, rotation, locationResult(), authInfo
                        )
                    }
                    // The listener is called on the main thread, while the upload itself ran on
                    // the IO dispatcher.
                    launch(Dispatchers.Main) {
                        listener?.invoke(response)
                    }
                }
            }
        })
    }

}
