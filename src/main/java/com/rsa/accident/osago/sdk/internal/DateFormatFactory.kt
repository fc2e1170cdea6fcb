/*
 * Supplies a new SimpleDateFormat on every call, for timestamps with a zone offset under the root
 * locale.
 */
package com.rsa.accident.osago.sdk.internal

import java.text.SimpleDateFormat
import java.util.Locale

internal class DateFormatFactory : () -> SimpleDateFormat {
    companion object {
        val instance: () -> SimpleDateFormat = DateFormatFactory()
    }

    override fun invoke(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ROOT)
}
