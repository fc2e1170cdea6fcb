package com.rsa.accident.osago.sdk.internal

/**
 * АИС ответила ошибкой 1203: сервис временно не обслуживает запросы.
 */
class AisError1203Exception : Exception()
