package com.rsa.accident.osago.sdk.publicclasses

import android.content.Context
import android.util.AttributeSet
import com.rsa.accident.osago.sdk.internal.presentation.qr.BaseScanBarcodeView

/**
 * Сканер QR-кода приглашения или полиса ОСАГО для размещения в разметке приложения. The result of
 * each scan goes to [listener] on the main thread.
 */
class PublicScanBarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseScanBarcodeView(context, attrs, defStyleAttr)
