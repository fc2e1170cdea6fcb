/*
 * Mutable button settings: nullable width and height default to 0, and both flags default to
 * false.
 */
package taldavel.sdk.sberpaysdk.view.model

data class SberButtonDesignModel(
    var width: Int? = 0,
    var height: Int? = 0,
    var isColored: Boolean = false,
    var isPersonal: Boolean = false
)
