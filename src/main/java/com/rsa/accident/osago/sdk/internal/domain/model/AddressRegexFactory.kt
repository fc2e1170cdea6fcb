/*
 * Supplies the address regex, built anew on each call.
 */
package com.rsa.accident.osago.sdk.internal.domain.model

internal object AddressRegexFactory : () -> Regex {
    /**
     * Accepts runs of Cyrillic letters, digits, spaces and listed punctuation.
     */
    override operator fun invoke()= Regex("[а-яёА-ЯЁ0-9:;, .\\-/()№]+")
}
