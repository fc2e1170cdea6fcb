package com.rsa.accident.osago.sdk.internal

/**
 * Фотографию не удалось сохранить в галерею устройства.
 */
class GallerySaveException : Exception()
