/*
 * Turns network draft and status responses into the SDK's public draft models and DraftStatus
 * values. buildDraftContent picks one shared notice, converts each vehicle block through
 * buildParticipantInfo and its private helpers, and decides which vehicle fills slot A and which
 * fills slot B. buildParticipantSummary then reads such a built DraftContentModel back for one
 * role, combining that participant's policy and damage scheme with the notice's time and place.
 * The two status mappers translate server codes into DraftStatus and throw SdkErrorException for
 * any code they do not list.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft.DraftContentResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft.Driver
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft.InsurancePolicy
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft.License
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft.Owner
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft.TransportDescription
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft.VehicleCertificate
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.status.OneDeviceStatusResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.status.TwoDevicesStatusResponse
import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.model.draft.AccidentDescription
import com.rsa.accident.osago.sdk.publicclasses.model.draft.Damage
import com.rsa.accident.osago.sdk.publicclasses.model.draft.DraftContentModel
import com.rsa.accident.osago.sdk.publicclasses.model.draft.NoticeInfo
import com.rsa.accident.osago.sdk.publicclasses.model.draft.ParticipantInfo
import com.rsa.accident.osago.sdk.publicclasses.model.draft.Policy
import com.rsa.accident.osago.sdk.publicclasses.model.draft.Transport
import com.rsa.accident.osago.sdk.publicclasses.model.draft.Witness
import com.rsa.accident.osago.sdk.publicclasses.references.BikeSchemeType
import com.rsa.accident.osago.sdk.publicclasses.references.CarSchemeType
import com.rsa.accident.osago.sdk.publicclasses.references.DraftStatus
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType
import com.rsa.accident.osago.sdk.publicclasses.references.TruckSchemeType

internal class DraftMapper {
    /**
     * DateFormatFactory.instance serves as the lazy initializer, so one SimpleDateFormat is built
     * on first use and then reused by every later call on this mapper.
     */
    val dateFormat by lazy(DateFormatFactory.instance)

    /**
     * Fields are null wherever the draft lacks data; a missing participant gives a null policy and
     * scheme but still fills the notice-based fields.
     */
    fun buildParticipantSummary(
        downloadedDraft: DraftContentModel,
        targetRole: ParticipantType,
    ): OtherParticipantInfo {
        // The when has no else branch, so adding a ParticipantType value will not compile until it
        // is mapped here.
        val participant = when (targetRole) {
            ParticipantType.A -> downloadedDraft.tsA
            ParticipantType.B -> downloadedDraft.tsB
        }

        val otherPolicy = participant?.policy?.let(PolicyMapper::toPolicyModel)
        val otherVehicleType = participant?.transport?.vehicleType
        val otherDamageScheme = participant?.accidentDescription?.firstBumpScheme
        // The vehicle type code selects the enum to search: "1" truck, "2" car, "3" bike. The
        // scheme text must equal an entry's description exactly; for example, type "2" with a text
        // matching no CarSchemeType description gives null, as does any other type code or a
        // missing type or scheme.
        val otherFirstBumpScheme: FirstBumpSchemeType? = if (otherVehicleType != null && otherDamageScheme != null) {
            when (otherVehicleType) {
                "1" -> TruckSchemeType.entries.firstOrNull { it.description == otherDamageScheme }
                "2" -> CarSchemeType.entries.firstOrNull { it.description == otherDamageScheme }
                "3" -> BikeSchemeType.entries.firstOrNull { it.description == otherDamageScheme }
                else -> null
            }
        } else {
            null
        }
        // Date, place and coordinates come from the shared notice, not from the chosen
        // participant, so they are the same for role A and role B.
        val otherParticipantDateTime = dateFormat.parseDate(downloadedDraft.noticeInfo?.dateTime)
        val otherParticipantPlace = downloadedDraft.noticeInfo?.place
        val otherParticipantLatitude = downloadedDraft.noticeInfo?.latitude
        val otherParticipantLongitude = downloadedDraft.noticeInfo?.longitude
        // A location is built only when both coordinates are present; a notice with a latitude but
        // no longitude yields null.
        val otherLocationDescriptor = if (otherParticipantLatitude != null && otherParticipantLongitude != null) {
            LocationDescriptor.Companion.parse(otherParticipantLatitude, otherParticipantLongitude)
        } else {
            null
        }
        return OtherParticipantInfo(
            policy = otherPolicy,
            schemeType = otherFirstBumpScheme,
            accidentDateTime = otherParticipantDateTime,
            address = otherParticipantPlace,
            location = otherLocationDescriptor,
        )
    }

    companion object {
        @JvmStatic
        fun buildParticipantInfo(description: TransportDescription?): ParticipantInfo? {
            if (description == null) return null

            // The arguments are positional, so their order must follow the AccidentDescription
            // constructor: free-text circumstances, roadAccidents circumstances, initial impact
            // sector, then other.
            val accidentDescription = AccidentDescription(
                description.descriptionDTP?.circumstancesDescription,
                description.roadAccidents?.circumstances,
                description.roadAccidents?.initialImpact?.sector,
                description.roadAccidents?.other,
            )

            val driverLicense = driverLicense(description.license)
            val policy = policy(description.insurancePolicy, description.damageInsured)
            val driver = driver(description.driver)
            val owner = owner(description.owner)
            // The vehicle type is taken from the initial impact block, not from the transport
            // block; buildParticipantSummary later reads it back as transport.vehicleType to pick
            // the scheme enum.
            val transport = transport(description.roadAccidents?.initialImpact?.typeTS, description.transport)
            // A non-numeric item id becomes null through toIntOrNull instead of failing the
            // mapping; a missing photo list stays null rather than becoming empty.
            val damages: List<Damage>? = description.photo?.map { Damage(it.itemId.toIntOrNull(), it.itemName, it.description) }

            return ParticipantInfo(
                accidentDescription = accidentDescription,
                photos = damages,
                numberPhoto = description.numberFoto,
                license = driverLicense,
                policy = policy,
                driver = driver,
                owner = owner,
                transport = transport,
            )
        }

        /**
         * The network Transport is written with its full package because the simple name refers to
         * the imported public model; the VehicleCertificate, Owner, Driver and License helpers
         * below do the same, but for their public return types.
         */
        private fun transport(
            typeTS: String?,
            transport: com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft.Transport?,
        ): Transport {
            return Transport(
                vehicleType = typeTS,
                brand = transport?.brand,
                model = transport?.model,
                vin = transport?.vin,
                regmark = transport?.regmark,
                regmarkPhotoGuid = transport?.photo,
                vehicleCertificate = vehicleCertificate(transport?.vehicleCertificate),
            )
        }

        private fun vehicleCertificate(vehicleCertificate: VehicleCertificate?): com.rsa.accident.osago.sdk.publicclasses.model.draft.VehicleCertificate {
            return com.rsa.accident.osago.sdk.publicclasses.model.draft.VehicleCertificate(
                series = vehicleCertificate?.series,
                number = vehicleCertificate?.number,
            )
        }

        private fun owner(owner: Owner?): com.rsa.accident.osago.sdk.publicclasses.model.draft.Owner {
            return com.rsa.accident.osago.sdk.publicclasses.model.draft.Owner(
                isDriver = owner?.driverIsOwner,
                organizationName = owner?.ownerName,
                firstname = owner?.ownerFirstname,
                middleName = owner?.ownerMiddlename,
                surname = owner?.ownerSurname,
                address = owner?.ownerAddress,
            )
        }

        private fun driver(driver: Driver?): com.rsa.accident.osago.sdk.publicclasses.model.draft.Driver {
            return com.rsa.accident.osago.sdk.publicclasses.model.draft.Driver(
                lastname = driver?.lastname,
                firstname = driver?.firstname,
                middlename = driver?.middlename,
                birthDate = driver?.birthDate,
                address = driver?.address,
                phone = driver?.phone,
                snils = driver?.snils,
                ownership = driver?.ownership,
            )
        }

        /**
         * damageInsured comes from the vehicle description rather than the insurance policy block,
         * and it is merged into Policy so it is kept even when the policy block is null.
         */
        private fun policy(insurancePolicy: InsurancePolicy?, damageInsured: Boolean?): Policy {
            return Policy(
                series = insurancePolicy?.series,
                number = insurancePolicy?.number,
                insurer = insurancePolicy?.insurer,
                toDate = insurancePolicy?.toDate,
                policyId = insurancePolicy?.policyId,
                damageInsured = damageInsured,
            )
        }

        private fun driverLicense(driverLicense: License?): com.rsa.accident.osago.sdk.publicclasses.model.draft.License {
            return com.rsa.accident.osago.sdk.publicclasses.model.draft.License(
                series = driverLicense?.series,
                number = driverLicense?.number,
                category = driverLicense?.category,
                issueDate = driverLicense?.issueDate,
            )
        }

        /**
         * The notice is taken from the first draft that has one, checking the own draft, then the
         * party draft, then the one-device draft. schemePhotoData is stored only inside
         * NoticeInfo, so it is dropped when no draft carries a notice.
         */
        @JvmStatic
        fun buildDraftContent(
            response: DraftContentResponse,
            schemePhotoData: ByteArray,
        ): DraftContentModel {
            val notice = response.myDraft?.notice
                ?: response.partyDraft?.notice
                ?: response.oneDeviceDraft?.notice

            // invitationCode is read from the one-device draft even when the notice came from
            // another draft; a dtp number that is not a valid Long becomes null.
            val noticeInfo = notice?.let {
                NoticeInfo(
                    place = it.place,
                    dateTime = it.accidentDate,
                    generalPhoto = it.generalPhoto,
                    invitationCode = response.oneDeviceDraft?.invitationCode,
                    dtpNumber = it.numberDTP?.toLongOrNull(),
                    witnesses = it.witnessList?.map { witness ->
                        Witness(
                            surname = witness.witnessSurname,
                            firstname = witness.witnessFirstname,
                            middlename = witness.witnessMiddlename,
                            address = witness.witnessAddress,
                            phone = witness.witnessPhone,
                        )
                    },
                    schemePhoto = schemePhotoData,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    disagreements = it.otherInfo?.disagreements,
                )
            }

            val tsA: ParticipantInfo?
            val tsB: ParticipantInfo?

            if (response.oneDeviceDraft != null) {
                // A one-device draft already holds both vehicles in their A and B slots, so no
                // reordering is applied.
                tsA = buildParticipantInfo(response.oneDeviceDraft.tsA)
                tsB = buildParticipantInfo(response.oneDeviceDraft.tsB)
            } else {
                val myTs = buildParticipantInfo(response.myDraft?.ts)
                val partnerTs = buildParticipantInfo(response.partyDraft?.ts)

                // Participants are ordered by which draft carries the notice
                if (response.myDraft?.notice == null && response.partyDraft?.notice != null) {
                    // Example: an own draft without a notice and a partner draft with one puts the
                    // partner in A; this branch also covers a missing own draft.
                    tsA = partnerTs
                    tsB = myTs
                } else if (response.myDraft != null && response.myDraft?.notice == null) {
                    // If the own draft exists without a notice and the first branch did not match,
                    // the own participant is still B (only A's draft carries the notice), so the
                    // partner fills slot A and the own vehicle fills slot B.
                    tsA = partnerTs
                    tsB = myTs
                } else {
                    // Reached when the own draft has a notice, making the own vehicle A. It is
                    // also reached when the own draft is absent and the partner's draft has no
                    // notice, which leaves A null and puts the partner in B.
                    tsA = myTs
                    tsB = partnerTs
                }
            }

            return DraftContentModel(noticeInfo, tsA, tsB)
        }

        /**
         * Matches the server code string exactly; order codes 17 and 21 both give
         * SENT_TO_REGISTRATE. Any unlisted code throws SdkErrorException instead of returning a
         * fallback status, so callers must handle the exception.
         */
        @JvmStatic
        fun mapTwoDevicesStatus(responseOneDevice: TwoDevicesStatusResponse): DraftStatus =
            when (responseOneDevice.code) {
                "ep.status_party_draft_not_found" -> DraftStatus.DRAFT_NOT_FOUND
                "ep.status_draft_saved" -> DraftStatus.DRAFT_SAVED
                "ep.status_draft_approved" -> DraftStatus.SIGNED
                "ep.status_order_17" -> DraftStatus.SENT_TO_REGISTRATE
                "ep.status_order_21" -> DraftStatus.SENT_TO_REGISTRATE
                "ep.status_order_24" -> DraftStatus.SENDING_SERVER_ERROR
                "ep.status_party_draft_rejected" -> DraftStatus.PARTY_DRAFT_REJECTED
                "ep.status_order_0" -> DraftStatus.WAITING
                "ep.status_order_1" -> DraftStatus.REGISTERED
                "ep.status_order_5" -> DraftStatus.TIMEOUT
                "ep.status_drafts_not_found" -> DraftStatus.DRAFT_NOT_CONFIGURED
                "ep.status_draft_rejected_again" -> DraftStatus.REJECTED_AGAIN
                "ep.status_my_draft_not_found" -> DraftStatus.MY_DRAFT_NOT_FOUND
                "ep.status_invite_not_found" -> DraftStatus.NO_INVITE_CODE
                "ep.status_my_draft_rejected" -> DraftStatus.MY_DRAFT_REJECTED
                "ep.status_draft_rejected" -> DraftStatus.REJECTED
                else -> {
                    throw SdkErrorException(ErrorMessages.UNEXPECTED_STATUS)
                }
            }

        /**
         * A statusId of 0 is refined by stateOrgStatusCode, while 1, 5, 17 and 21 map directly to
         * the same statuses as the matching order codes in the two-device mapper; any other id
         * throws SdkErrorException.
         */
        @JvmStatic
        fun mapOneDeviceStatus(responseOneDevice: OneDeviceStatusResponse): DraftStatus =
            when (responseOneDevice.currentStatusHistory.statusId) {
                0 -> {
                    when (responseOneDevice.currentStatusHistory.stateOrgStatusCode) {
                        "a_send_b" -> DraftStatus.WAITING_FOR_OTHER_SIGN
                        "b_reject" -> DraftStatus.REJECTED
                        "b_reject_again" -> DraftStatus.REJECTED_AGAIN
                        // A null sub-code is a valid state here, not an error, while any unknown
                        // non-null sub-code throws.
                        null -> DraftStatus.WAITING_FOR_MY_SIGN
                        else -> throw SdkErrorException(ErrorMessages.UNEXPECTED_STATUS)
                    }
                }

                1 -> DraftStatus.REGISTERED
                17 -> DraftStatus.SENT_TO_REGISTRATE
                21 -> DraftStatus.SENT_TO_REGISTRATE
                5 -> DraftStatus.TIMEOUT
                else -> throw SdkErrorException(ErrorMessages.UNEXPECTED_STATUS)
            }
    }
}
