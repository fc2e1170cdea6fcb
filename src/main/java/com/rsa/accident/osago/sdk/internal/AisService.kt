/*
 * Declares the blocking AIS operations, with typealiases that name the plain strings and numbers
 * passed between them. uploadPhoto takes the AisUserId that registerUser returns and yields a
 * FileGuid, while sendNotice yields a DtpNumber, a Long rather than a String. Every operation
 * takes a CorrelationId first.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.Draft
import com.rsa.accident.osago.sdk.internal.domain.model.LocalPhotoInfo
import com.rsa.accident.osago.sdk.internal.domain.model.PolicyModel
import com.rsa.accident.osago.sdk.publicclasses.model.DriverPersonalInfo
import com.rsa.accident.osago.sdk.publicclasses.model.License
import com.rsa.accident.osago.sdk.publicclasses.model.PassportESIA
import com.rsa.accident.osago.sdk.publicclasses.model.ServicesStatus

/** Идентификатор пользователя в АИС. */
internal typealias AisUserId = String

/** Версия SDK, например "2.7.2". */
internal typealias SdkVersion = String

/** Идентификатор, по которому запрашиваются расширенные сведения о полисе. */
internal typealias OsagoPlatformId = String

/**
 * PolicySerialNumber and PolicyNumber are both String, so swapping them in getPolicy, where the
 * serial number comes first, still compiles.
 */
internal typealias PolicySerialNumber = String

internal typealias PolicyNumber = String

/** Номер ДТП, присвоенный извещению. */
internal typealias DtpNumber = Long

/** Идентификатор файла, загруженного в АИС. */
internal typealias FileGuid = String

/**
 * Сервисы АИС: полис ОСАГО, регистрация пользователя, фотографии и извещение.
 */
internal interface AisService {
    /**
     * policyId may be null, while serialNumber and number are always required.
     */
    fun getPolicy(
        correlationId: CorrelationId,
        policyId: OsagoPlatformId?,
        serialNumber: PolicySerialNumber,
        number: PolicyNumber,
    ): PolicyModel

    /** Версии SDK, которые АИС принимает. */
    fun getActualSdkVersions(correlationId: CorrelationId): List<SdkVersion>

    fun registerUser(
        correlationId: CorrelationId,
        personData: DriverPersonalInfo,
        license: License,
        passport: PassportESIA,
        esiaSubjId: String
    ): AisUserId

    /**
     * Takes the whole draft together with the local photo list and returns a DtpNumber.
     */
    fun sendNotice(correlationId: CorrelationId, draft: Draft, localPhotos: List<LocalPhotoInfo>): DtpNumber

    fun uploadPhoto(correlationId: CorrelationId, userId: AisUserId, photoBytes: ByteArray, fileName: String): FileGuid

    fun checkServices(correlationId: CorrelationId): ServicesStatus
}
