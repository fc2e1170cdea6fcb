/*
 * Holds a witness's name parts, address and optional middle name and phone. The length limits and
 * patterns in the companion are never checked by this class itself.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Witness(val firstName: String, val surname: String, val middleName: String?, val address: String, val phone: String?) {

    companion object {
        const val MAX_FIRSTNAME = 20
        const val MAX_SURNAME = 25
        const val MAX_MIDDLENAME = 25
        const val MAX_ADDRESS = 50
        val NAME_REGEX: Regex by lazy { Regex("[а-яёА-ЯЁ -]+") }
        val SPEC_SYMBOLS_REGEX: Regex by lazy { Regex("[а-яёА-ЯЁ0-9:;, .\\-/()№]+") }
        /**
         * +7(123)4567890 matches: one digit after the plus, three digits in brackets, then seven
         * digits, with no spaces or dashes allowed.
         */
        val PHONE_REGEX: Regex by lazy { Regex("\\+\\d\\(\\d{3}\\)\\d{7}") }
    }
}
