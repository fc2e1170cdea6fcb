/*
 * Converts java.util.Date to and from JSON: an unqualified Date becomes an epoch-millisecond
 * number, and a qualified Date becomes a string in the pattern picked by DateQualifier,
 * AisDateTimeQualifier or DateTimeQualifier. Each string conversion goes through formatDate or
 * parseDate on a newly built formatter.
 */
package com.rsa.accident.osago.sdk.internal.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.rsa.accident.osago.sdk.internal.formatDate
import com.rsa.accident.osago.sdk.internal.parseDate

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateAdapter {
    /**
     * Each getter builds a new SimpleDateFormat on every access, so no formatter instance is
     * shared between threads.
     */
    private companion object {
        val dateFormatter: SimpleDateFormat get() = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

        val dateTimeFormatter: SimpleDateFormat get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ROOT)

        /**
         * This pattern has no zone field, so its text is read and written in the formatter's
         * default time zone.
         */
        val aisDateTimeFormatter: SimpleDateFormat get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
    }

    @ToJson
    fun toJsonLong(date: Date): Long = date.time

    @FromJson
    fun fromJsonLong(timestamp: Long): Date = Date(timestamp)

    @ToJson
    fun dateToJsonNullableString(@DateQualifier date: Date?): String? =
        dateFormatter.formatDate(date)

    @ToJson
    fun aisDateTimeToJsonNullableString(@AisDateTimeQualifier date: Date?): String? =
        aisDateTimeFormatter.formatDate(date)

    @ToJson
    fun dateTimeToJsonNullableString(@DateTimeQualifier date: Date?): String? =
        dateTimeFormatter.formatDate(date)

    @DateQualifier
    @FromJson
    fun jsonNullableStringToDate(date: String?): Date? = dateFormatter.parseDate(date)

    @AisDateTimeQualifier
    @FromJson
    fun jsonNullableStringToAisDateTime(date: String?): Date? = aisDateTimeFormatter.parseDate(date)

    @DateTimeQualifier
    @FromJson
    fun jsonNullableStringToDateTime(date: String?): Date? = dateTimeFormatter.parseDate(date)
}
