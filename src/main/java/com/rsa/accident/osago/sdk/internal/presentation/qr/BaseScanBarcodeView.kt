/*
 * Wraps a continuously decoding camera barcode scanner in a frame layout and turns each decoded
 * code into a server lookup whose response is passed to listener. On every decode it calls
 * qrDecodedEventListener, cancels the previous lookup and starts a new one on the IO dispatcher.
 * That lookup takes a fresh correlation id and calls acceptLinkQr or readPolicyByQr, depending on
 * readerType, then hands the response back on the main thread. The host calls resume to start the
 * camera and pause to stop it. Pausing also drops any pending lookup. Resume starts the scanner
 * first and only then reports a camera permission error through listener.
 */
package com.rsa.accident.osago.sdk.internal.presentation.qr

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import com.rsa.accident.osago.sdk.internal.CameraPermissionError
import com.rsa.accident.osago.sdk.internal.SdkComponents
import com.rsa.accident.osago.sdk.publicclasses.Error
import com.rsa.accident.osago.sdk.publicclasses.Response
import com.journeyapps.barcodescanner.BarcodeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class BaseScanBarcodeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    enum class QRReaderType {
        INVITATION, POLICY
    }

    private var job: Job? = null

    open var listener: ((Response) -> Unit)? = null
    open var qrDecodedEventListener: (() -> Unit)? = null

    private val barcodeView: BarcodeView = BarcodeView(context)

    private val scope: CoroutineScope = MainScope()

    var readerType: QRReaderType = QRReaderType.INVITATION


    init {
        // Frames in which nothing was decoded arrive as a null result and are ignored.
        barcodeView.decodeContinuous { result ->
            result ?: return@decodeContinuous

            qrDecodedEventListener?.invoke()

            // The type is copied now, so the request uses the type in force when the code was
            // read, even if the property changes while it runs.
            val readerType = this@BaseScanBarcodeView.readerType

            // Only the latest scanned code is looked up.
            job?.cancel()

            job = scope.launch(Dispatchers.IO) {
                val correlationId = SdkComponents.getInstance().sessionCommand.nextCorrelationId()

                val response = when (readerType) {
                    QRReaderType.INVITATION -> SdkComponents.getInstance().api.acceptLinkQr(correlationId, result.text)
                    QRReaderType.POLICY -> SdkComponents.getInstance().api.readPolicyByQr(correlationId, result.text)
                }

                // This delivery is a child of job, so cancelling job before it runs also drops the
                // response.
                launch(Dispatchers.Main) {
                    listener?.invoke(response)
                }
            }
        }

        addView(barcodeView)
    }


    private fun checkSelfPermission(): Int {
        // Below API 23 the camera permission is granted at install time, and
        // Context.checkSelfPermission is not available there.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return PackageManager.PERMISSION_GRANTED;
        }
        return context.checkSelfPermission(Manifest.permission.CAMERA);
    }

    open fun pause() {
        barcodeView.pause()

        job?.cancel()
    }

    open fun resume() {
        barcodeView.resume()

        if (checkSelfPermission() != PackageManager.PERMISSION_GRANTED) {
            listener?.invoke(Error.fromSdkError(CameraPermissionError))
        }
    }
}
