/*
 * Holds the car-owner part of a draft and converts it to the public Owner type; Moshi reads and
 * writes it through a generated adapter.
 */
package com.rsa.accident.osago.sdk.internal.domain.model.draft

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.model.Driver
import com.rsa.accident.osago.sdk.publicclasses.model.Entity
import com.rsa.accident.osago.sdk.publicclasses.model.NotDriver
import com.rsa.accident.osago.sdk.publicclasses.model.Owner

@JsonClass(generateAdapter = true)
internal data class CarOwnerInfo(

    val driverIsOwner: Boolean,

    val ownerIsEntity: Boolean,

    val surname: String?,

    val fistName: String?,

    val middleName: String?,

    val address: String?,

    val entityName: String?
) {
    /**
     * driverIsOwner is checked first, so if both flags are true the result is Driver and every
     * string is ignored. The entity branch needs entityName and address to be non-null, and the
     * person branch needs surname, fistName and address; a null in any of these throws
     * NullPointerException. Only middleName may stay null.
     */
    fun toOwner(): Owner = if (driverIsOwner) {
        Driver
    } else if (ownerIsEntity) {
        Entity(
            entityName = entityName!!,
            address = address!!
        )
    } else {
        NotDriver(
            surname = surname!!,
            firstName = fistName!!,
            middleName = middleName,
            address = address!!
        )
    }

    companion object {
        /**
         * These are character limits for names, address and entity name; toOwner applies neither
         * them nor the regexes below.
         */
        const val MAX_NAME_LENGTH = 30
        const val MAX_ADDRESS_LENGTH = 80
        const val MAX_ENTITY_NAME_LENGTH = 70

        // Кириллица, пробел и тире
        val NAME_REGEX by lazy { "[а-яёА-ЯЁ -]+".toRegex() }

        // Кириллица, цифры, пробел и символы :;,.-/()№
        val SPEC_SYMBOLS_REGEX by lazy { "[а-яёА-ЯЁ0-9:;, .\\-/()№]+".toRegex() }
    }
}
