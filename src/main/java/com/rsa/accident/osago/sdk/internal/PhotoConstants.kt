/*
 * Holds the default photo size limit of 1024 kilobytes as an ImageFormat.
 */
package com.rsa.accident.osago.sdk.internal

/**
 * Значения по умолчанию для сжатия фотографий.
 */
object PhotoConstants {
    val defaultMaxImageSize = ImageFormat(limitKb = 1024)
}
