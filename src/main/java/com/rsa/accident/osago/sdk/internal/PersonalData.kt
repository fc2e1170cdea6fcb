package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.model.PassportESIA

/**
 * Персональные данные водителя для проверки длины имени, фамилии и паспорта; a null part is not
 * checked.
 */
internal class PersonalData(
    val firstName: String?,
    val lastName: String?,
    val passport: PassportESIA?
)
