/*
 * Holds one bank's name, logo URL and link as an immutable Parcelable value, so it can be passed
 * through a Bundle.
 */
package sbp.payments.sdk.entity

import android.os.Parcel
import android.os.Parcelable

data class BankDictionary(
    val bankName: String,
    val logoURL: String,
    val dboLink: String,
):
    Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them, and any null read becomes an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * This write order must match the parcel constructor's read order, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(logoURL)
        parcel.writeString(dboLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<BankDictionary> {
        override fun createFromParcel(parcel: Parcel): BankDictionary {
            return BankDictionary(parcel)
        }

        override fun newArray(size: Int): Array<BankDictionary?> {
            return arrayOfNulls(size)
        }
    }
}
