package com.rsa.accident.osago.sdk.internal.domain.model

import com.rsa.accident.osago.sdk.internal.AdditionalInfo
import com.rsa.accident.osago.sdk.internal.DescriptionErrorCode
import com.rsa.accident.osago.sdk.internal.DetailNameErrorCode
import com.rsa.accident.osago.sdk.internal.DraftErrorCode
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.SdkErrorException
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.CreateDraftRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.DamageDescription
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.DescriptionDTP
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.Driver
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.InitialImpactDescription
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.InsurancePolicy
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.License
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.Notice
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.OtherInfo
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.Owner
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.RoadAccidents
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.Transport
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.TransportDescription
import com.rsa.accident.osago.sdk.internal.domain.model.draft.CarOwnerInfo
import com.rsa.accident.osago.sdk.internal.domain.model.draft.Circumstances
import com.rsa.accident.osago.sdk.internal.domain.model.draft.OwnerInfo
import com.rsa.accident.osago.sdk.internal.toVehicleCertificate
import com.rsa.accident.osago.sdk.internal.toWitness
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.model.Witness
import com.rsa.accident.osago.sdk.publicclasses.references.BikeSchemeType
import com.rsa.accident.osago.sdk.publicclasses.references.CarSchemeType
import com.rsa.accident.osago.sdk.publicclasses.references.DetailType
import com.rsa.accident.osago.sdk.publicclasses.references.OtherDetail
import com.rsa.accident.osago.sdk.publicclasses.references.SpecificDetail
import com.rsa.accident.osago.sdk.publicclasses.references.TruckSchemeType
import java.util.Date

/**
 * Черновик ДТП.
 *
 * Ключевая логика — [buildCreateDraftRequest]: собирает все накопленные поля в [CreateDraftRequest].
 *
 * Помимо сборки, содержит **локальную валидацию**: регулярка адреса [ADDRESS_REGEX] и проверка
 * пользовательской детали повреждения ([validateDetail]).
 *
 * @property sdkInitTime время инициализации SDK
 * @property participantType участник, от лица которого ведётся заполнение, или `null` для «Оформление на одном устройстве»
 * @property address введённый пользователем адрес ДТП
 * @property location координаты места ДТП
 * @property accidentDate дата и время ДТП
 * @property invitationCode код приглашения
 * @property esiaInfo данные водителя, полученные из ЕСИА
 * @property initialImpact место первоначального удара по каждому участнику
 * @property circumstances обстоятельства ДТП по каждому участнику
 * @property policies полис ОСАГО по каждому участнику
 * @property damage список повреждений по каждому участнику
 * @property witnesses1 данные первого очевидца
 * @property witnesses2 данные второго очевидца
 * @property orderId идентификатор заказа
 * @property carOwnerInfo данные владельца ТС по каждому участнику
 * @property state состояние черновика, см. [DraftState]
 * @property disagreements признак разногласий участников — попадёт в поле `otherInfo` запроса
 * @property additionalInfo дополнительные сведения по каждому участнику — попадут в описание ТС запроса
 * @property dtpNumber номер ДТП; при оформлении на одном устройстве подставляется в уведомление,
 *   иначе — в сам запрос
 */
@JsonClass(generateAdapter = true)
internal class Draft(
    val sdkInitTime: Date,
    val participantType: ParticipantType?,
    val address: String?,
    val location: LocationDescriptor?,
    val accidentDate: Date?,
    val invitationCode: String?,
    val userId: String?,
    val esiaInfo: OwnerInfo?,
    val initialImpact: Map<ParticipantType, InitialImpact?>,
    val circumstances: Map<ParticipantType, Circumstances?>,
    val policies: Map<ParticipantType, PolicyModel>,
    val damage: Map<ParticipantType, List<DetailType>?>,
    val witnesses1: Witness?,
    val witnesses2: Witness?,
    val orderId: Long?,
    val carOwnerInfo: Map<ParticipantType, CarOwnerInfo?>,
    val state: DraftState,
    val disagreements: Boolean,
    val additionalInfo: Map<ParticipantType, AdditionalInfo?>,
    val dtpNumber: Long?
) {

    companion object {
        const val MAX_CIRCUMSTANCES_DESCRIPTION_LENGTH = 500
        const val MAX_ADDRESS_LENGTH = 500
        const val MAX_OTHER_PHOTO_COMMENT_LENGTH = 200
        const val MAX_OTHER_PHOTO_DESCRIPTION_LENGTH = 40
        const val MAX_OTHER_PHOTO_DETAIL_LENGTH = 50
        const val OTHER_DETAIL_ID_VEHICLE_LIGHT = "-1"
        const val OTHER_DETAIL_ID_VEHICLE_OTHER = "0"
        /**
         * The pattern is built on first access, not when the class loads.
         */
        val ADDRESS_REGEX: Regex by lazy(AddressRegexFactory)

        /**
         * Числовой ключ детали: идентификатор конкретной детали или хэш имени пользовательской.
         */
        fun DetailType.detailKey(): Int = when (this) {
            is SpecificDetail -> detailId
            is OtherDetail -> detailName.hashCode()
        }

        /**
         * Проверка длины описания и имени пользовательской детали.
         */
        fun DetailType.validateDetail() {
            // Only custom details are checked. The description is optional and may be up to 40
            // characters; the name must be 1 to 50 characters long.
            if (this is OtherDetail) {
                description?.let {
                    if (it.length > MAX_OTHER_PHOTO_DESCRIPTION_LENGTH)
                        throw SdkErrorException(DescriptionErrorCode)
                }
                if (detailName.isEmpty() || detailName.length > MAX_OTHER_PHOTO_DETAIL_LENGTH)
                    throw SdkErrorException(DetailNameErrorCode)
            }
        }
    }

    /**
     * "One device" is defined solely by the absence of a participant type.
     */
    val isOneDevice get() = participantType == null

    private fun buildTransportDescription(participantType: ParticipantType, localPhotos:List<LocalPhotoInfo>): TransportDescription {
        val circumstances = circumstances.getValue(participantType)!!.circumstances.map { it.number }
        val initialImpact = initialImpact.getValue(participantType)!!
        // The scheme type sets the vehicle code sent in the request: truck "1", car "2", bike "3".
        // Any other type throws, and the caller turns that into DraftErrorCode.
        val initialImpactDescription = when (initialImpact.schemeType) {
            is TruckSchemeType -> InitialImpactDescription("1", initialImpact.schemeType.description)
            is CarSchemeType -> InitialImpactDescription("2", initialImpact.schemeType.description)
            is BikeSchemeType -> InitialImpactDescription("3", initialImpact.schemeType.description)
            else -> throw Exception("Unknown vehicle type")
        }
        // The photo owner is compared with the participant's corresponding owner, so in one-device
        // mode A's vehicle does not pick up B's damage photos.
        val ownDamagePhotos = localPhotos.filter {
            it.photoType == PhotoType.DAMAGE &&
            it.owner == participantType.correspondingPhotoOwner
        }
        val unmergedDetails = ownDamagePhotos.mapNotNull { it.detail }
        val detailList = mutableListOf<DetailType>()
        // The user's damage list comes first, and details from damage photos are appended only
        // when they are not already present. A SpecificDetail counts as present when its detailId
        // matches, and an OtherDetail when its detailName matches. Order of first appearance is
        // kept.
        detailList.addAll(damage.getValue(participantType).orEmpty())
        // детали с фотографий повреждений, которых ещё нет в списке
        unmergedDetails.forEach { detailFromCommand ->
            when (detailFromCommand) {
                is SpecificDetail -> detailList.any() {
                    it is SpecificDetail && it.detailId == detailFromCommand.detailId
                }.let {
                    if (!it) detailList.add(detailFromCommand)
                }
                is OtherDetail -> detailList.any() {
                    it is OtherDetail && it.detailName == detailFromCommand.detailName
                }.let {
                    if (!it) detailList.add(detailFromCommand)
                }
            }
        }
        val damageDescription = detailList.map { detailType -> when (detailType) {
                is OtherDetail -> {
                    DamageDescription(
                            itemId = if (initialImpact.schemeType is CarSchemeType) {
                                OTHER_DETAIL_ID_VEHICLE_LIGHT
                            } else {
                                OTHER_DETAIL_ID_VEHICLE_OTHER
                            },
                            description = detailType.description,
                            itemName = detailType.detailName
                    )
                }
                is SpecificDetail -> {
                    DamageDescription(
                            itemId = detailType.detailId.toString(),
                            description = null,
                            itemName = null
                    )
                }
        } }
        // На одном устройстве удостоверение, данные водителя и владельца заполняются только для участника A.
        val requiresDriverAndLicense = (participantType == ParticipantType.A) || !isOneDevice
        val license = if (!requiresDriverAndLicense) null else License(
            series = esiaInfo!!.licenseSeries,
            number = esiaInfo.licenseNumber,
            category = esiaInfo.categories,
            issueDate = esiaInfo.licenseIssueDate
        )
        val info = additionalInfo.getValue(participantType)
        val driver = if (!requiresDriverAndLicense) null else Driver(
                esiaInfo!!.address,
                esiaInfo.phone,
                info?.driverOwnership
        )
        val policy = policies.getValue(participantType)
        val vehicleCertificate = info?.vehicleCertificate?.toVehicleCertificate()
        val transport = Transport(
                brand = policy.transportMark,
                model = policy.transportModel,
                vin = policy.vin,
                regmark = policy.licensePlate,
                vehicleCertificate = vehicleCertificate
        )
        val policyFlag = info?.policyDamageInsured
        val insuranceLicense = InsurancePolicy(
                series = policy.serialNumber,
                number = policy.number,
                insurer = policy.insurer,
                toDate = policy.expirationDate,
                policy.id,
                policyFlag
        )
        val requiresOwner = (participantType == ParticipantType.A) || !isOneDevice
        val owner = if (requiresOwner) {
            carOwnerInfo.getValue(participantType)!!.run {
                Owner(driverIsOwner, surname, fistName, middleName, address, entityName)
            }
        } else null
        val descriptionText = this.circumstances.getValue(participantType)!!.description
        // The description text is sent in both modes but wrapped differently. In one-device mode
        // only A gets it, and B's description is null.
        val descriptionDTP = if (isOneDevice)
            if (participantType == ParticipantType.A) DescriptionDTP.createWithFlag(descriptionText)
            else null
        else DescriptionDTP.createWithDisplayOne(descriptionText)

        return TransportDescription(
                transport = transport,
                owner = owner,
                license,
                insurancePolicy = insuranceLicense,
                roadAccidents = RoadAccidents(
                        initialImpact = initialImpactDescription,
                        circumstances = circumstances,
                        count = circumstances.size,
                        other = info?.accidentDescription
                ),
                damageDescription = damageDescription,
                driver = driver,
                descriptionDTP = descriptionDTP,
                policyFlag
        )
    }

    /**
     * Сборка [CreateDraftRequest] из накопленных полей.
     *
     * Объект [Notice] (данные о самой аварии) собирается только у участника A или
     * в режиме одного устройства. В режиме одного устройства собираются описания ТС обоих участников,
     * иначе — только текущего. При двух устройствах в запрос также передаётся [dtpNumber].
     *
     * @param localPhotos все добавленные пользователем фотографии; у фотографий места берутся `serverGuid`
     * @throws SdkErrorException c [DraftErrorCode] при любой ошибке сборки
     */
    fun buildCreateDraftRequest(
        localPhotos: List<LocalPhotoInfo>
    ): CreateDraftRequest {
        try {
            // A null participantType means one-device mode, where this device fills in both
            // vehicles, so the notice is built in that case as well as for participant A.
            val notice = if (participantType == null || participantType == ParticipantType.A) {
                val photos = localPhotos.mapNotNull {
                    // Only place photos go into the notice. A photo without a serverGuid is
                    // skipped, and if no guids remain the field is sent as null rather than an
                    // empty list.
                    if (it.photoType === PhotoType.PLACE) it.serverGuid else null
                }.ifEmpty { null }
                Notice(
                        place = address!!,
                        latitude = location!!.getStringLatitude(LocationDescriptor.DecimalSeparator.DOT, 10),
                        longitude = location.getStringLongitude(LocationDescriptor.DecimalSeparator.DOT, 10),
                        accidentDate = accidentDate!!,
                        witnessList = listOfNotNull(witnesses1?.toWitness(), witnesses2?.toWitness()),
                        generalPhoto = photos,
                        otherInfo = OtherInfo(disagreements),
                        numberDTP = if (isOneDevice) dtpNumber else null
                )
            } else null
            // With two devices only the current participant's vehicle is sent. The fallback to A
            // is never reached here, because isOneDevice is false only when participantType is
            // non-null.
            val transport = if (isOneDevice) null else buildTransportDescription(
                    participantType ?: ParticipantType.A,
                    localPhotos
            )
            // In one-device mode both vehicle descriptions are always built, so the maps must hold
            // entries for A and B. Otherwise getValue throws, and the caller gets DraftErrorCode.
            val transport1 = if (isOneDevice) buildTransportDescription(ParticipantType.A, localPhotos) else null
            val transport2 = if (isOneDevice) buildTransportDescription(ParticipantType.B, localPhotos) else null

            return CreateDraftRequest(
                    noticeDTP = notice,
                    ts = transport,
                    transport1,
                    transport2,
                    if (participantType == null || participantType == ParticipantType.A) invitationCode
                    else null,
                    fixingDate = sdkInitTime,
                    numberFoto = if (isOneDevice) null else dtpNumber?.toString(),
            )
        }catch (e:Exception){
            // Any exception while building, including a missing address, location, date, ESIA data
            // or a missing map entry for a participant, is replaced by the single DraftErrorCode.
            // The original cause is not kept.
            throw SdkErrorException(DraftErrorCode)
        }
    }
}
