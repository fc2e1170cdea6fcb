/*
 * Builds the public current-draft content model from a stored Draft and its list of local photo
 * records. buildDraftContent assembles the notice info, the two witness slots and the extra
 * photos, and it calls buildParticipantInfo once for participant A and once for participant B with
 * the same inputs. Photos are matched by type and owner. Mostly their presence only decides
 * whether a photo-params marker is attached; place ids, comments and damage details are the
 * exceptions. The object holds no state, so calls need no particular order.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.Draft
import com.rsa.accident.osago.sdk.internal.domain.model.LocalPhotoInfo
import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor
import com.rsa.accident.osago.sdk.internal.domain.model.PhotoType
import com.rsa.accident.osago.sdk.publicclasses.AccidentPlace
import com.rsa.accident.osago.sdk.publicclasses.AccidentSchemeParams
import com.rsa.accident.osago.sdk.publicclasses.DamageParams
import com.rsa.accident.osago.sdk.publicclasses.OtherParams
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.PhotoOwner
import com.rsa.accident.osago.sdk.publicclasses.PolicyParams
import com.rsa.accident.osago.sdk.publicclasses.RegMarkOrVin
import com.rsa.accident.osago.sdk.publicclasses.WitnessRegMarkParams
import com.rsa.accident.osago.sdk.publicclasses.WitnessTransportParams
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.CurrentDraftContentModel
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.Driver
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.FullWitness
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.InsurancePolicy
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.NoticeInfo
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.ParticipantInfo
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.RoadAccidents
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.Transport
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.VehicleCertificate

internal object DraftContentMapper {

    fun buildDraftContent(
        draft: Draft,
        photos: List<LocalPhotoInfo>
    ): CurrentDraftContentModel {
        // Null when no photo is an accident scheme; a single scheme photo is enough to attach the
        // AccidentSchemeParams marker.
        val accidentScheme = photos
            .firstOrNull { it.photoType == PhotoType.ACCIDENT_SCHEME }
            ?.let { AccidentSchemeParams }

        // Gives one AccidentPlace per place photo, keyed by the photo id, or an empty list when
        // there are none.
        val accidentPlaces = photos
            .filter { it.photoType == PhotoType.PLACE }
            .map { AccidentPlace(id = it.id) }

        // Coordinates are written with a dot separator whatever the locale. Latitude and longitude
        // are null when the draft has no location.
        val noticeInfo = NoticeInfo(
            invitationCode = draft.invitationCode,
            dtpNumber = draft.dtpNumber,
            orderID = draft.orderId,
            place = draft.address,
            latitude = draft.location?.getStringLatitude(
                LocationDescriptor.DecimalSeparator.DOT
            ),
            longitude = draft.location?.getStringLongitude(
                LocationDescriptor.DecimalSeparator.DOT
            ),
            date = draft.accidentDate,
            disagreements = draft.disagreements,
            schemePhoto = accidentScheme,
            placePhotos = accidentPlaces
        )

        // Both participants are always built, whichever role the user holds in the draft.
        val testAInfo = buildParticipantInfo(
            draft = draft,
            participantType = ParticipantType.A,
            photos = photos
        )
        val testBInfo = buildParticipantInfo(
            draft = draft,
            participantType = ParticipantType.B,
            photos = photos
        )

        // Each of these four lookups yields a marker only when a photo has both the matching type
        // and that witness as owner.
        val witness1Transport =
            photos
                .firstOrNull {
                    it.photoType == PhotoType.WITNESS_VEHICLE && it.owner == PhotoOwner.WITNESS_1
                }
                ?.let { WitnessTransportParams(PhotoOwner.WITNESS_1) }

        val witness2Transport =
            photos
                .firstOrNull {
                    it.photoType == PhotoType.WITNESS_VEHICLE && it.owner == PhotoOwner.WITNESS_2
                }
                ?.let { WitnessTransportParams(PhotoOwner.WITNESS_2) }

        val witness1RegMark =
            photos
                .firstOrNull {
                    it.photoType == PhotoType.WITNESS_REG_MARK && it.owner == PhotoOwner.WITNESS_1
                }
                ?.let { WitnessRegMarkParams(PhotoOwner.WITNESS_1) }

        val witness2RegMark =
            photos
                .firstOrNull {
                    it.photoType == PhotoType.WITNESS_REG_MARK && it.owner == PhotoOwner.WITNESS_2
                }
                ?.let { WitnessRegMarkParams(PhotoOwner.WITNESS_2) }

        // The list always has exactly two entries in the order witness 1, witness 2. An entry is
        // null only when the draft has no data for that witness and no vehicle or reg-mark photo
        // of them.
        val witnesses = listOf(
            if (
                draft.witnesses1 == null &&
                witness1Transport == null &&
                witness1RegMark == null
            ) {
                null
            } else {
                FullWitness(
                    witness = draft.witnesses1,
                    photo = witness1Transport,
                    regMarkPhoto = witness1RegMark,
                )
            },
            if (
                draft.witnesses2 == null &&
                witness2Transport == null &&
                witness2RegMark == null
            ) {
                null
            } else {
                FullWitness(
                    witness = draft.witnesses2,
                    photo = witness2Transport,
                    regMarkPhoto = witness2RegMark,
                )
            },
        )

        // Photos of type OTHER that have no comment are dropped, so for example three such photos
        // with one null comment give two OtherParams.
        val other = photos
            .filter { it.photoType == PhotoType.OTHER }
            .mapNotNull {
                OtherParams(comment = it.comment ?: return@mapNotNull null)
            }

        return CurrentDraftContentModel(
            role = draft.participantType,
            noticeInfo = noticeInfo,
            witnesses = witnesses,
            tsA = testAInfo,
            tsB = testBInfo,
            otherPhotos = other,
        )
    }

    /**
     * Builds the policy, transport, owner, driver, circumstances and damage for one participant.
     * Photo records are matched through the photo owner that corresponds to that participant.
     */
    fun buildParticipantInfo(
        draft: Draft,
        participantType: ParticipantType,
        photos: List<LocalPhotoInfo>
    ): ParticipantInfo {
        val photoOwner = participantType.correspondingPhotoOwner
        val policyPhoto =
            photos.firstOrNull { it.photoType == PhotoType.POLICY && it.owner == photoOwner }
                ?.let { PolicyParams(photoOwner) }

        // The Elvis operator binds tighter than ==, so a draft with no role counts as A. The ESIA
        // owner data goes only to the participant matching that role: with a null role, A gets
        // esiaInfo and B gets null, which also leaves B's license and driver address and phone
        // null.
        val ownerInfo = if (participantType == draft.participantType ?: ParticipantType.A) {
            draft.esiaInfo
        } else {
            null
        }

        // getValue throws if the map has no entry for this participant, so an entry must exist;
        // its value may be null, which is why every later use is null-safe.
        val additionalInfo = draft.additionalInfo.getValue(participantType)

        // Always yields an InsurancePolicy. Only the policy field depends on whether a stored
        // policy converts; the photo marker and damageInsured are the same in both branches.
        val policy = draft.policies[participantType]?.toPublicPolicy()
            ?.let { publicPolicy -> InsurancePolicy(publicPolicy, policyPhoto, additionalInfo?.policyDamageInsured) }
            ?: InsurancePolicy(policy = null, photo = policyPhoto, damageInsured = additionalInfo?.policyDamageInsured)

        // The same scheme type fills both RoadAccidents.initialImpact and Transport.type.
        val impact = draft.initialImpact[participantType]?.schemeType
        val roadAccidents = RoadAccidents(
            initialImpact = impact,
            comments = draft.circumstances[participantType]?.description,
            circumstances = draft.circumstances[participantType]?.circumstances,
            other = additionalInfo?.accidentDescription
        )

        val vinPhotoParams =
            photos.firstOrNull { it.photoType == PhotoType.REG_MARK_OR_VIN && it.owner == photoOwner }
                ?.let { RegMarkOrVin(photoOwner) }

        val vehicleCertificate = additionalInfo?.vehicleCertificate?.let {
            VehicleCertificate(it.series, it.number)
        }

        // Brand, model, VIN and plate come from the stored policy entry for this participant, so
        // all four are null when it has none.
        val policyModel = draft.policies[participantType]

        val transport = Transport(
            type = impact,
            brand = policyModel?.transportMark,
            model = policyModel?.transportModel,
            vin = policyModel?.vin,
            regmark = policyModel?.licensePlate,
            photo = vinPhotoParams,
            vehicleCertificate = vehicleCertificate
        )

        val license = ownerInfo?.toLicense()

        val owner = (draft.carOwnerInfo[participantType])?.toOwner()

        // Damaged details that have no photo of this participant
        val damageWithoutPhoto = (draft.damage.getValue(participantType) ?: emptyList()).filterNot { detailType ->
            photos.any { it.detail == detailType && it.owner == photoOwner }
        }.map { detailType -> DamageParams(photoOwner, detailType) }

        // Photo-backed damage comes first, one entry per photo, so two photos of one detail give
        // two entries. The unphotographed details follow. Example: draft damage [X, Y] plus one
        // DAMAGE photo of X gives [X, Y].
        val allDamage = photos
            .filter { it.photoType == PhotoType.DAMAGE && it.owner == photoOwner && it.detail != null }
            .map { DamageParams(photoOwner, it.detail!!) }
            .plus(damageWithoutPhoto)

        // driverOwnership feeds both Driver.document here and ParticipantInfo.driverOwnership
        // below.
        val driver = Driver(
            address = ownerInfo?.address,
            phone = ownerInfo?.phone,
            document = additionalInfo?.driverOwnership,
        )

        return ParticipantInfo(
            transport = transport,
            owner = owner,
            policy = policy,
            license = license,
            driver = driver,
            roadAccidents = roadAccidents,
            damage = allDamage,
            driverOwnership = additionalInfo?.driverOwnership
        )
    }
}
