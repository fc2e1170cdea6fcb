package com.rsa.accident.osago.sdk.internal

/**
 * Конфигурация для сборки фотографий
 * @param maxPhotoCount - максимальное количество фотографий
 * @param maxDamagePhotosPerParticipant - максимальное количество фотографий у одного участника
 * @param maxAccidentPlacePhotos - максимальное количество фотографий места ДТП
 * @param maxImageSizeKB - максимальный размер сжимаемой фотографии
 * @param jpegQuality - качество сжимаемой фотографии
 */
data class PhotoConfig(
    val maxPhotoCount: Int = 50,
    val maxDamagePhotosPerParticipant: Int = 20,
    val maxAccidentPlacePhotos: Int = 3,
    val maxImageSizeKB: ImageFormat = PhotoConstants.defaultMaxImageSize,
    val jpegQuality: Int = 70,
)
