package com.rsa.accident.osago.sdk.internal

/**
 * Ограничение размера сжатой фотографии в килобайтах.
 */
data class ImageFormat(val limitKb: Int)
