/*
 * Lists the areas a user can pick on the truck diagram; each constant's description is the text
 * shown for it.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

/**
 * Twelve single sections, then the boundaries between neighbours described as "a-b".
 */
enum class TruckSchemeType(public override val description: String) : FirstBumpSchemeType {
    SECTION_1("1"),
    SECTION_2("2"),
    SECTION_3("3"),
    SECTION_4("4"),
    SECTION_5("5"),
    SECTION_6("6"),
    SECTION_7("7"),
    SECTION_8("8"),
    SECTION_9("9"),
    SECTION_10("10"),
    SECTION_11("11"),
    SECTION_12("12"),
    /**
     * The boundaries occupy ordinals 12 to 23, after the twelve sections at 0 to 11, so any code
     * that relies on ordinal or values() order depends on this layout.
     */
    SECTION_1_TO_2("1-2"),
    SECTION_2_TO_3("2-3"),
    SECTION_3_TO_4("3-4"),
    SECTION_4_TO_5("4-5"),
    SECTION_5_TO_6("5-6"),
    SECTION_6_TO_7("6-7"),
    SECTION_7_TO_8("7-8"),
    SECTION_8_TO_9("8-9"),
    SECTION_9_TO_10("9-10"),
    SECTION_10_TO_11("10-11"),
    SECTION_11_TO_12("11-12"),
    /**
     * The boundaries wrap around: section 12 borders section 1, closing the ring.
     */
    SECTION_12_TO_1("12-1")
}
