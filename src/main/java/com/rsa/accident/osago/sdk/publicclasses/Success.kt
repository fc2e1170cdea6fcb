package com.rsa.accident.osago.sdk.publicclasses

/**
 * Успешное выполнение метода, не возвращающего данных.
 */
object Success : Response()
