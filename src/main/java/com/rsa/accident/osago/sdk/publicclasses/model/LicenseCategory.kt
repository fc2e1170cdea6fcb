/*
 * Lists license categories A to E, each with a string code used for lookup.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

enum class LicenseCategory(internal val code: String) {
    A("A"),
    B("B"),
    C("C"),
    D("D"),
    E("E");

    companion object {
        /**
         * Scans the constants in order and compares codes exactly, so "a" or "F" returns null.
         */
        fun findByCode(code: String): LicenseCategory? = values().find { it.code == code }
    }

}
