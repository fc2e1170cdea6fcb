package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonClass

/**
 * Сведения об участнике из черновика ЕПГУ. The nested parts are always present, with null fields
 * where the draft holds nothing.
 *
 * @param accidentDescription Обстоятельства ДТП и место первоначального удара.
 * @param photos              Повреждения ТС по фотографиям.
 * @param numberPhoto         Идентификаторы фотографий госномера.
 * @param license             Водительское удостоверение.
 * @param policy              Полис ОСАГО.
 * @param driver              Водитель.
 * @param owner               Собственник ТС.
 * @param transport           Транспортное средство.
 */
@JsonClass(generateAdapter = true)
data class ParticipantInfo(
    val accidentDescription: AccidentDescription,
    val photos: List<Damage>?,
    val numberPhoto: List<String>?,
    val license: License,
    val policy: Policy,
    val driver: Driver,
    val owner: Owner,
    val transport: Transport
)
