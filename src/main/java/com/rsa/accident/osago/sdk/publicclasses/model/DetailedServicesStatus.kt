package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonClass

/**
 * Подробное состояние сервисов.
 *
 * @param epguStatus Статус сервиса "ЕПГУ".
 * @param pstStatus  Статусы сервисов PST.
 * @param ivStatus   Статусы сервисов "ИВ".
 */
@JsonClass(generateAdapter = true)
class DetailedServicesStatus(
    val epguStatus: String,
    val pstStatus: PSTStatus,
    val ivStatus: IVStatus
) {
    /**
     * @param policyInfo    Получение сведений о полисе.
     * @param photofixation Фотофиксация.
     * @param notice        Отправка извещения.
     */
    @JsonClass(generateAdapter = true)
    class PSTStatus(
        val policyInfo: String,
        val photofixation: String,
        val notice: String
    )

    /**
     * @param auth    Авторизация.
     * @param crypto  Шифрование.
     * @param smev    Сведения ЕСИА через СМЭВ.
     * @param rsa     Хранилище данных РСА.
     * @param glonass Навигация ГЛОНАСС.
     */
    @JsonClass(generateAdapter = true)
    class IVStatus(
        val auth: String,
        val crypto: String,
        val smev: String,
        val rsa: String,
        val glonass: String
    )
}
