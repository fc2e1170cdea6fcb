/*
 * Stores the AIS user id and the driver's personal data as two independently optional parts. merge
 * combines two partial records, and the receiver's value wins wherever both records have one.
 * toOwnerInfo turns the stored text dates back into Date values with a per-thread formatter.
 */
package com.rsa.accident.osago.sdk.internal.data.storage.model

import com.rsa.accident.osago.sdk.internal.domain.model.draft.OwnerInfo
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Сохранённые идентификатор пользователя АИС и данные водителя; each part may be absent.
 */
@JsonClass(generateAdapter = true)
internal data class StoredOwnerInfo(
    val userId: String? = null,
    val personalIfo: StoredPersonalIfo? = null
) {
    /**
     * Null while no personal data was stored.
     */
    fun toOwnerInfo(): OwnerInfo? = personalIfo?.let {
        // withInitial builds the formatter on the first get in each thread, so the value is never
        // null here.
        val dateFormat = dateFormatProvider.get()!!
        // For example, "2020-05-01" parses to midnight of that day in the default time zone, and
        // text in another shape makes parse throw ParseException.
        OwnerInfo(
            licenseSeries = it.licenseSeries,
            licenseNumber = it.licenseNumber,
            categories = it.categories,
            licenseIssueDate = dateFormat.parse(it.licenseIssueDate)!!,
            licenseExpiryDate = dateFormat.parse(it.licenseExpiryDate)!!,
            phone = it.phone,
            address = it.address
        )
    }

    /**
     * Fills the parts this record lacks from [other], so saving personal data keeps the stored
     * user id and the reverse.
     */
    fun merge(other: StoredOwnerInfo?): StoredOwnerInfo = StoredOwnerInfo(
        userId = userId ?: other?.userId,
        personalIfo = personalIfo ?: other?.personalIfo
    )

    /**
     * The same pattern must be used wherever StoredPersonalIfo dates are written as text.
     */
    companion object {
        /**
         * SimpleDateFormat is not thread-safe, so each thread gets its own.
         */
        val dateFormatProvider: ThreadLocal<SimpleDateFormat> =
            ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT) }
    }
}
