/*
 * A single-property contract: each implementer exposes a non-null description string through a
 * val.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

/**
 * Место первоначального удара на схеме ТС; description is the section as written on the scheme,
 * e.g. "3" or "3-4".
 */
interface FirstBumpSchemeType {
    val description: String
}
