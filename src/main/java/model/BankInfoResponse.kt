/*
 * Gson model pairing a version string with the list of bank entries.
 */
package model

import com.google.gson.annotations.SerializedName

data class BankInfoResponse(
    @SerializedName("version")
    val version: String,

    @SerializedName("dictionary")
    val dictionary: List<BankInfoData>
)
