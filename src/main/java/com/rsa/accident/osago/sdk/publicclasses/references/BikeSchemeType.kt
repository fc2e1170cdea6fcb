/*
 * Lists four bike scheme sections, and each description is the section number as text.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

enum class BikeSchemeType(public override val description: String) : FirstBumpSchemeType {
    SECTION_1("1"),
    SECTION_2("2"),
    SECTION_3("3"),
    SECTION_4("4")
}
