/*
 * Holds an owner's driving-license and contact data as a Moshi-serialized draft and converts it to
 * the public License model. The companion gives an expiry check plus the length limits and regex
 * patterns for these fields.
 */
package com.rsa.accident.osago.sdk.internal.domain.model.draft

import com.rsa.accident.osago.sdk.internal.DateUtils
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.model.License
import com.rsa.accident.osago.sdk.publicclasses.model.LicenseCategory
import java.util.Date

@JsonClass(generateAdapter = true)
data class OwnerInfo(
    val licenseSeries: String,
    val licenseNumber: String,
    val categories: List<String>,
    val licenseIssueDate: Date,
    val licenseExpiryDate: Date,
    val phone: String,
    val address: String,
) {
    /**
     * Category codes that LicenseCategory.findByCode does not match are dropped, so unknown codes
     * shorten the list instead of failing.
     */
    fun toLicense() = License(
        series = licenseSeries,
        number = licenseNumber,
        category = categories.mapNotNull { LicenseCategory.findByCode(it) },
        issueDate = licenseIssueDate,
        expiryDate = licenseExpiryDate
    )


    companion object {
        fun isExpired(expiryDate: Date): Boolean {
            // Uses strict before(), so an expiry date equal to DateUtils.currentDate() does not
            // count as expired.
            return expiryDate.before(DateUtils.currentDate())
        }

        const val LICENSE_NUMBER_LENGTH = 6
        const val LICENSE_SERIES_LENGTH = 4
        const val MAX_CATEGORIES_NUMBER = 5
        const val MAX_ADDRESS_LENGTH = 80
        // Matches, for example, "+7(123)4567890" and nothing with spaces or dashes; compiled
        // lazily on first use.
        val PHONE_REGEX by lazy { """\+\d\(\d{3}\)\d{7}""".toRegex() }
        val SPEC_SYMBOLS_REGEX by lazy {
            """[а-яёА-ЯЁ0-9:;, .\-/()№]+""".toRegex()
        }
    }
}
