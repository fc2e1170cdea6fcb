package com.rsa.accident.osago.sdk.internal

/**
 * Пустое тело POST-запроса ЕПГУ; BrokenEmptyRequestJsonAdapter writes it as "[{}]".
 */
class BrokenEmptyRequest
