/*
 * Turns a local accident draft and its photo list into the notice request for the server. It also
 * maps backend policy and service-status responses into SDK models and builds the user
 * registration request. The companion builders work only on Draft and LocalPhotoInfo data.
 * buildSendNoticeRequest calls the accident-info, witness, participant and photo-comment builders
 * over the same photo list, and both participant builders call buildDamages. Photos are picked by
 * owner and type, and the user's role decides which side becomes participant1. Only
 * buildRegisterUserRequest needs an instance, because it reads device data from the injected
 * DeviceInfoService.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.ais.DrivingLicense
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services.CheckServicesResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp.DTPInfo
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp.DTPParticipantB
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp.DTPPolicy
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp.DTPWitnessInfo
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp.DamageInfo
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp.DTPParticipantA
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp.SendNoticeRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.policy.PolicyExtendedInfo
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser.EsiaUserData
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser.PassportEsia
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser.RegisterUserRequest
import com.rsa.accident.osago.sdk.internal.domain.model.Draft
import com.rsa.accident.osago.sdk.internal.domain.model.LocalPhotoInfo
import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor
import com.rsa.accident.osago.sdk.internal.domain.model.PhotoType
import com.rsa.accident.osago.sdk.internal.domain.model.PolicyModel
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.PhotoOwner
import com.rsa.accident.osago.sdk.publicclasses.model.DetailedServicesStatus
import com.rsa.accident.osago.sdk.publicclasses.model.DriverPersonalInfo
import com.rsa.accident.osago.sdk.publicclasses.model.License
import com.rsa.accident.osago.sdk.publicclasses.model.PassportESIA
import com.rsa.accident.osago.sdk.publicclasses.model.ServicesStatus
import com.rsa.accident.osago.sdk.publicclasses.references.CarSchemeType
import com.rsa.accident.osago.sdk.publicclasses.references.OtherDetail
import com.rsa.accident.osago.sdk.publicclasses.references.SpecificDetail
import com.rsa.accident.osago.sdk.publicclasses.references.TruckSchemeType

import java.util.Date

/**
 * Holds the DeviceInfoService that only buildRegisterUserRequest reads; every companion builder
 * can be called without an instance.
 */
internal class DtpRequestMapper(
    val deviceInfoService: DeviceInfoService,
) {

    companion object {
        /**
         * Fills the accident block from the draft: the manual date, the SDK init time as the
         * button-click time, the current time as the send time, comma-formatted coordinates, the
         * address, and up to three place-scheme photo ids.
         */
        fun buildDtpInfo(
            draft: Draft,
            localPhotos: List<LocalPhotoInfo>,
        ): DTPInfo {
            // Place photos keep list order, so the first three PLACE photos fill positions 1 to 3.
            // A fourth is dropped, and a missing or not yet uploaded photo (null serverGuid)
            // leaves its field null.
            val placeSchemePhotos = localPhotos.filter { it.photoType == PhotoType.PLACE }
            // The send time is taken when the request is assembled, not when it goes over the
            // network.
            val dateNow = Date()
            // With no location in the draft, both GPS fields are null.
            val location = draft.location
            return DTPInfo(
                DTPDateManually = draft.accidentDate,
                DTPDateButtonClick = draft.sdkInitTime,
                DTPDateSendDataFromMP = dateNow,
                DTPButtonClickGPSLat = location?.getStringLatitude(
                    LocationDescriptor.DecimalSeparator.COMA
                ),
                DTPButtonClickGPSLon = location?.getStringLongitude(
                    LocationDescriptor.DecimalSeparator.COMA
                ),
                positionAddressManually = draft.address,
                photoRelativePosition1Id = placeSchemePhotos.getOrNull(0)?.serverGuid,
                photoRelativePosition2Id = placeSchemePhotos.getOrNull(1)?.serverGuid,
                photoRelativePosition3Id = placeSchemePhotos.getOrNull(2)?.serverGuid,
            )
        }

        fun buildParticipantA(draft: Draft, localPhotos: List<LocalPhotoInfo>): DTPParticipantA {
            // An unset participantType counts as A. For example, participantType B gives ownerA =
            // PERSON_B, so participant1 gets B-owned photos and policies[B].
            val userRole = draft.participantType ?: ParticipantType.A
            val ownerA = when (userRole) {
                ParticipantType.A -> PhotoOwner.PERSON_A
                ParticipantType.B -> PhotoOwner.PERSON_B
            }
            val vehicleAPhotos = localPhotos.filter { it.owner == ownerA }
            // Only the first REG_MARK_OR_VIN photo of this owner is used; any later ones are
            // ignored.
            val regMarkPhotoA = vehicleAPhotos.firstOrNull { it.photoType == PhotoType.REG_MARK_OR_VIN }
            val regMarkPhotoEnternA = regMarkPhotoA?.serverGuid

            // getValue throws NoSuchElementException when the map has no key for the user's role,
            // so the draft must hold an entry for that role even if it is null. The lookup is
            // keyed by the user's role, like the photos and policy.
            val firstBumpSchemeTypeA = draft.initialImpact.getValue(userRole)?.schemeType
            // Category from the first-impact scheme: truck and any scheme type other than car give
            // VEHICLE_OTHER, car gives VEHICLE_LIGHT. A null scheme gives a null category, which
            // makes vehicleType null and the damage list empty.
            val vehicleCategoryA = when {
                firstBumpSchemeTypeA == null -> null
                firstBumpSchemeTypeA is TruckSchemeType -> VehicleCategory.VEHICLE_OTHER
                firstBumpSchemeTypeA is CarSchemeType -> VehicleCategory.VEHICLE_LIGHT
                else -> VehicleCategory.VEHICLE_OTHER
            }

            val damagesListA = buildDamages(vehicleCategoryA, vehicleAPhotos)

            // userId!! throws when the draft has no user id; when called from
            // buildSendNoticeRequest this surfaces as SEND_NOTICE_FAILED. With no esiaInfo, all
            // four licence fields are null.
            return DTPParticipantA(
                userId = draft.userId!!,
                drivingLicenseManually = DrivingLicense(
                    number = draft.esiaInfo?.licenseNumber,
                    issueDate = draft.esiaInfo?.licenseIssueDate,
                    expiryDate = draft.esiaInfo?.licenseExpiryDate,
                    series = draft.esiaInfo?.licenseSeries
                ),
                policy = DTPPolicy(
                    policyId = draft.policies[userRole]?.id
                ),
                vehicleType = vehicleCategoryA?.code,
                photoVINOrLPId = regMarkPhotoEnternA,
                damagedPartWithNameList = damagesListA,
            )
        }

        /**
         * Builds the other side of the accident from the role opposite the user's, with the same
         * defaulting to A for the user's role.
         */
        fun buildParticipantB(draft: Draft, localPhotos: List<LocalPhotoInfo>): DTPParticipantB {
            val userRole = draft.participantType ?: ParticipantType.A
            val otherRole = userRole.inverseRole()
            // The other side's photos are those owned by the person matching otherRole, so the two
            // participants never share a photo.
            val ownerB = when (otherRole) {
                ParticipantType.A -> PhotoOwner.PERSON_A
                ParticipantType.B -> PhotoOwner.PERSON_B
            }
            val vehicleBPhotos = localPhotos.filter { it.owner == ownerB }
            val regMarkPhotoB = vehicleBPhotos.firstOrNull { it.photoType == PhotoType.REG_MARK_OR_VIN }
            val regMarkPhotoEnternB = regMarkPhotoB?.serverGuid

            // getValue throws NoSuchElementException when the map has no key for the other role. A
            // present key with a null value only leaves the category empty.
            val firstBumpSchemeTypeB = draft.initialImpact.getValue(otherRole)?.schemeType
            // Same category mapping as for the user's side, so a null scheme again yields no
            // damages and a null vehicleType.
            val vehicleCategoryB = when {
                firstBumpSchemeTypeB == null -> null
                firstBumpSchemeTypeB is TruckSchemeType -> VehicleCategory.VEHICLE_OTHER
                firstBumpSchemeTypeB is CarSchemeType -> VehicleCategory.VEHICLE_LIGHT
                else -> VehicleCategory.VEHICLE_OTHER
            }

            val damagesListB = buildDamages(vehicleCategoryB, vehicleBPhotos)

            // The other side carries no user id or licence, only policy, vehicle type, reg-mark
            // photo and damages.
            return DTPParticipantB(
                policy = DTPPolicy(
                    policyId = draft.policies[otherRole]?.id
                ),
                vehicleType = vehicleCategoryB?.code,
                photoVINOrLPId = regMarkPhotoEnternB,
                damagedPartWithNameList = damagesListB,
            )
        }

        /**
         * Assembles the full notice from the draft and photos; the order of builder calls has no
         * effect, since none of them changes the draft or the list.
         */
        fun buildSendNoticeRequest(
            appGuid: String,
            secureguid: String,
            draft: Draft,
            localPhotos: List<LocalPhotoInfo>,
        ): SendNoticeRequest {
            // Any exception from the builders, such as a failed !!, or getValue on a missing
            // initialImpact key, is logged and replaced by SdkErrorException(SEND_NOTICE_FAILED),
            // so callers see one error code and the cause stays only in the log.
            return try {
                // orderId is sent as its string form, or null when the draft has none.
                val r = SendNoticeRequest(
                    guid = appGuid,
                    secureguid = secureguid,
                    dtpInfo = buildDtpInfo(
                        draft = draft,
                        localPhotos = localPhotos
                    ),
                    witnessInfo = buildWitnessInfo(localPhotos = localPhotos),
                    participant1 = buildParticipantA(
                        draft = draft,
                        localPhotos = localPhotos
                    ),
                    participant2 = buildParticipantB(
                        draft = draft,
                        localPhotos = localPhotos
                    ),
                    otherPhotos = buildPhotoComments(
                        localPhotos = localPhotos
                    ),
                    noticeOrderId = draft.orderId?.toString()
                )
                r
            } catch (e: Exception) {
                Logger.rootLogger.log(e)
                throw SdkErrorException(DraftErrorCode.SEND_NOTICE_FAILED)
            }
        }

        /**
         * Бизнес логика, мапинга данных, полученных от бэка
         */
        fun toPolicyModel(
            info: PolicyExtendedInfo,
            number: String,
            serialNumber: String,
        ): PolicyModel {
            // Arguments are positional, so their order must match the PolicyModel constructor.
            // insurerName and dateActionEnd use !!, and there is no catch here, so a response
            // without them throws NullPointerException to the caller.
            return PolicyModel(
                number,
                serialNumber,
                info.insurerName!!,
                info.policyId,
                info.vin,
                info.modelCar,
                info.markCar,

                info.dateActionBeg,
                info.dateActionEnd!!,

                info.period1Beg,
                info.period1End,

                info.period2Beg,
                info.period2End,

                info.period3Beg,
                info.period3End,

                info.licensePlate,
                info.bodyNumber,
                info.chassisNumber,

                info.policyState,
            )
        }


        /**
         * Мапинг ответа
         */
        fun toServicesStatus(response: CheckServicesResponse): ServicesStatus {
            // A response without detailedStatus throws here; a missing generalStatus becomes an
            // empty string below.
            val detailedStatus = response.detailedStatus!!

            // Nested statuses are copied field by field from the network model into the public SDK
            // classes.
            val pstStatus = DetailedServicesStatus.PSTStatus(
                policyInfo = detailedStatus.pstStatus.policyInfo,
                photofixation = detailedStatus.pstStatus.photofixation,
                notice = detailedStatus.pstStatus.notice
            )

            val ivStatus = DetailedServicesStatus.IVStatus(
                auth = detailedStatus.ivStatus.auth,
                crypto = detailedStatus.ivStatus.crypto,
                smev = detailedStatus.ivStatus.smev,
                rsa = detailedStatus.ivStatus.rsa,
                glonass = detailedStatus.ivStatus.glonass
            )

            return ServicesStatus(
                generalStatus = response.generalStatus ?: "",
                detailedStatus = DetailedServicesStatus(
                    epguStatus = detailedStatus.epguStatus,
                    pstStatus = pstStatus,
                    ivStatus = ivStatus
                )
            )
        }

        /**
         * Collects comments for OTHER photos as a list of single-entry maps, each mapping the
         * photo's server guid to its comment.
         */
        fun buildPhotoComments(
            localPhotos: List<LocalPhotoInfo>,
        ): ArrayList<Map<String, String>> {
            val otherPhotos = localPhotos.filter { it.photoType == PhotoType.OTHER }
            val resultList = ArrayList<Map<String, String>>()

            otherPhotos.forEach { photoInfo ->
                val guid = photoInfo.serverGuid
                val comment = photoInfo.comment
                // Photos lacking either a guid or a comment are skipped. For example, three OTHER
                // photos with one uncommented give two maps, and no OTHER photos give an empty
                // list.
                if (guid == null || comment == null) {
                    return@forEach
                }
                val guidCommentPair = guid to comment
                val map = mapOf(guidCommentPair)
                resultList.add(map)
            }

            return resultList
        }

        /**
         * Собираем массив повреждений для автомобиля
         */
        fun buildDamages(
            vehicleCategoryAB: VehicleCategory?,
            vehicleAPhotos: List<LocalPhotoInfo>,
        ): List<DamageInfo> {
            // With no category, no damages are sent, even when damage photos exist.
            if (vehicleCategoryAB == null) return emptyList()
            // Only DAMAGE photos count; each one yields at most one DamageInfo.
            val damagePhotos = vehicleAPhotos.filter { it.photoType == PhotoType.DAMAGE }
            val damages = mutableListOf<DamageInfo>()

            damagePhotos.forEach { localInfo ->
                val damageInfo: DamageInfo? = when (val detailType = localInfo.detail) {
                    is SpecificDetail -> {
                        // A catalogue detail sends its own id. photoId uses serverGuid!!, so a
                        // damage photo that was never uploaded makes the whole build throw.
                        DamageInfo(
                            typeId = detailType.detailId,
                            photoId = localInfo.serverGuid!!,
                            manuallyName = null,
                        )
                    }
                    is OtherDetail -> {
                        // For a free-text detail the server id depends on the category: light
                        // vehicles get -1 and other vehicles get 0. The typed name goes in
                        // manuallyName.
                        val id = when (vehicleCategoryAB) {
                            VehicleCategory.VEHICLE_LIGHT -> -1
                            VehicleCategory.VEHICLE_OTHER -> 0
                        }
                        DamageInfo(
                            typeId = id,
                            photoId = localInfo.serverGuid!!,
                            manuallyName = detailType.detailName,
                        )
                    }
                    // A damage photo with no detail chosen is left out of the list.
                    null -> null
                }
                // Only non-null entries are added, so the result has one entry per damage photo
                // that has a detail.
                damageInfo?.let(damages::add)
            }
            return damages
        }

        /**
         * Собираем информацию о свидетелях
         */
        fun buildWitnessInfo(
            localPhotos: List<LocalPhotoInfo>,
        ): DTPWitnessInfo? {
            // Each witness needs both a reg-mark photo and a vehicle photo with server guids; for
            // each pair, the first matching photo in the list is used.
            val regMarkGuidWitness1 =
                localPhotos.firstOrNull { it.photoType == PhotoType.WITNESS_REG_MARK && it.owner == PhotoOwner.WITNESS_1 }?.serverGuid
            val vehicleGuidWitness1 =
                localPhotos.firstOrNull { it.photoType == PhotoType.WITNESS_VEHICLE && it.owner == PhotoOwner.WITNESS_1 }?.serverGuid

            val regMarkGuidWitness2 =
                localPhotos.firstOrNull { it.photoType == PhotoType.WITNESS_REG_MARK && it.owner == PhotoOwner.WITNESS_2 }?.serverGuid
            val vehicleGuidWitness2 =
                localPhotos.firstOrNull { it.photoType == PhotoType.WITNESS_VEHICLE && it.owner == PhotoOwner.WITNESS_2 }?.serverGuid
            // Witness 1 wins when complete; otherwise witness 2 is used when complete. Halves from
            // different witnesses are never combined: with witness 1 having only a reg mark and
            // witness 2 both photos, witness 2 is sent. With neither complete the result is null.
            return when {
                regMarkGuidWitness1 != null && vehicleGuidWitness1 != null -> {
                    DTPWitnessInfo(
                        photoWitnessVehicleLPId = regMarkGuidWitness1,
                        photoWitnessVehicleGeneralId = vehicleGuidWitness1,
                    )
                }
                regMarkGuidWitness2 != null && vehicleGuidWitness2 != null -> {
                    DTPWitnessInfo(
                        photoWitnessVehicleLPId = regMarkGuidWitness2,
                        photoWitnessVehicleGeneralId = vehicleGuidWitness2,
                    )
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Builds the registration request from the user's data, passport and licence, adding device
     * model, OS version, build and platform from deviceInfoService.
     */
    fun buildRegisterUserRequest(
        info: DriverPersonalInfo,
        document: PassportESIA,
        esiaSubjId: String,
        guid: String,
        secureGuid: String,
        license: License,
    ): RegisterUserRequest {
        // The passport type string depends only on isRussian, and the verification flag only on
        // isVerified.
        val docType = if (document.isRussian) {
            "RF_PASSPORT"
        } else {
            "FRGN_PASS"
        }
        val docIdentFl = if (document.isVerified) {
            "VERIFIED"
        } else {
            "NOT_VERIFIED"
        }
        // The unnamed nulls must stay in their declared positions, as Kotlin requires when named
        // and positional arguments are mixed. Adding or reordering parameters in EsiaUserData, the
        // registration DrivingLicense or PassportEsia would change which fields they fill.
        return RegisterUserRequest(
            guid = guid,
            secureGuid = secureGuid,
            deviceModel = deviceInfoService.deviceModel,
            deviceOSVersion = deviceInfoService.osVersion,
            deviceBuild = deviceInfoService.osRelease,
            osType = deviceInfoService.platform,
            esiaSubjId = esiaSubjId,
            esiaUserData = EsiaUserData(
                lastName = info.lastName,
                firstName = info.firstName,
                middleName = info.middleName,
                birthDate = info.birthDate,
                phoneNumber = info.phone,
                null,
                email = info.email,
                null,
                null,
                null,
                drivingLicense = com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser.DrivingLicense(
                    series = license.series,
                    number = license.number,
                    issueDate = license.issueDate,
                    expiryDate = license.expiryDate,
                    null,
                ),
                null,
                passportESIA = PassportEsia(
                    passportType = docType,
                    verified = docIdentFl,
                    series = document.series,
                    number = document.number,
                    issueDate = document.issueDate,
                    null,
                    null,
                    null,
                    null,
                    null,
                )
            ),
        )
    }

    /**
     * Категория транспортного средства и её код для запроса
     */
    enum class VehicleCategory(val code: String) {
        /**
         * The code is sent as the participant's vehicleType. The category also picks the free-text
         * damage id in buildDamages: -1 for light, 0 for other.
         */
        VEHICLE_LIGHT("1"),
        VEHICLE_OTHER("2"),
    }

}
