/*
 * Stores the vehicle owner, who is either a person (name parts and address) or an entity
 * (entityName), and rebuilds the domain CarOwnerInfo from these fields.
 */
package com.rsa.accident.osago.sdk.internal.data.storage.model

import com.rsa.accident.osago.sdk.internal.domain.model.draft.CarOwnerInfo
import com.squareup.moshi.JsonClass

/**
 * Сохранённые данные собственника ТС; the key "fistName" is kept as the property is spelled.
 */
@JsonClass(generateAdapter = true)
internal data class StoredCarOwnerInfo(
    val driverIsOwner: Boolean,
    val ownerIsEntity: Boolean,
    val surname: String?,
    val fistName: String?,
    val middleName: String?,
    val address: String?,
    val entityName: String?
) {
    /**
     * Copies every field unchanged in both directions of meaning, so nulls stay null and both
     * flags pass through as stored.
     */
    fun toCarOwnerInfo() = CarOwnerInfo(
        driverIsOwner = driverIsOwner,
        ownerIsEntity = ownerIsEntity,
        surname = surname,
        fistName = fistName,
        middleName = middleName,
        address = address,
        entityName = entityName
    )
}
