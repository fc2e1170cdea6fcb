/*
 * Gson model of one bank entry; its schema replaces the URL scheme when bank links are built.
 */
package model

import com.google.gson.annotations.SerializedName

data class BankInfoData(
    @SerializedName("schema")
    val schema: String,

    @SerializedName("package_name")
    val packageName: String,

    @SerializedName("bankName")
    val bankName: String,

    @SerializedName("logoURL")
    val logoURL: String
)
