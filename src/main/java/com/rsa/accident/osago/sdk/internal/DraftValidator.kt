/*
 * Validates draft data and user-entered records, reporting problems as SdkError values. Most
 * checks collect every failure and then throw a single SdkErrorException carrying the list, so
 * callers see all problems at once. checkCarOwner and checkAddressText instead throw on the first
 * failure. checkCircumstances and circumstanceErrors return their errors rather than throwing.
 * checkDraft validates both participants A and B, while checkDraftForSubmit validates only the
 * submitting participant; both reuse checkCircumstances.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.Draft
import com.rsa.accident.osago.sdk.internal.domain.model.LocalPhotoInfo
import com.rsa.accident.osago.sdk.internal.domain.model.PhotoType
import com.rsa.accident.osago.sdk.internal.domain.model.draft.CarOwnerInfo
import com.rsa.accident.osago.sdk.internal.domain.model.draft.OwnerInfo
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.model.Witness
import java.util.Date

internal object DraftValidator {

    /**
     * Returns errors without throwing so callers can merge them into larger lists. A 500-character
     * description passes and a 501-character one fails. An empty description with an empty list
     * yields two errors: CircumstancesTextError.instance and EmptyCircumstancesError.
     */
    fun checkCircumstances(description: String, circumstances: List<*>): ArrayList<SdkError> {
        val errors = arrayListOf<SdkError>()
        if (description.length > 500) errors += DescriptionTooLongError
        if (description.isEmpty()) errors += CircumstancesTextError.instance
        if (circumstances.isEmpty()) errors += EmptyCircumstancesError
        return errors
    }

    /**
     * Null entries are dropped, then each remaining participant's circumstances are checked. Only
     * the first non-empty error list, in the map's iteration order, is returned, so later
     * participants' errors go unreported. An empty result means every present entry passed.
     */
    fun circumstanceErrors(draft: Draft) =
        draft.circumstances
            .entries
            .map { it.value }
            .filterNotNull()
            .map { checkCircumstances(it.description, it.circumstances) }
            .firstOrNull { it.isNotEmpty() }
            ?: emptyList()

    /**
     * Null fields are skipped, so only supplied values are checked. firstName must be 1 to 32
     * characters, lastName 1 to 38, passport series exactly 4 and passport number exactly 6. All
     * failures are thrown together.
     */
    fun checkPersonalData(data: PersonalData) {
        val errors = arrayListOf<SdkError>().apply {
            data.firstName?.also {
                if (it.isEmpty() || it.length > 32) add(InvalidFirstNameError)
            }
            data.lastName?.also {
                if (it.isEmpty() || it.length > 38) add(InvalidLastNameError)
            }
            data.passport?.also {
                if (it.series.length != 4 || it.number.length != 6) add(InvalidPassportError)
            }
        }
        if (errors.isNotEmpty()) throw SdkErrorException(errors)
    }

    /**
     * Checks shared fields once and each participant's fields for both A and B. Per-participant
     * gaps are wrapped in SDKValidationError with the participant type. Example: a draft complete
     * except for B's policy and lacking an ACCIDENT_SCHEME photo throws with exactly two errors.
     */
    fun checkDraft(draft: Draft, photos: List<LocalPhotoInfo>) {
        val errors = arrayListOf<SdkError>()
        errors.addAll(circumstanceErrors(draft))
        if (draft.invitationCode == null) errors += MissingInvitationCodeError
        if (draft.location == null || draft.address == null) errors += MissingLocationError
        if (draft.accidentDate == null) errors += MissingAccidentDateError
        if (draft.esiaInfo == null) errors += MissingEsiaInfoError
        listOf(ParticipantType.A, ParticipantType.B).forEach { participantType ->
            if (draft.initialImpact[participantType] == null) {
                errors += SDKValidationError(MissingInitialImpactError, participantType)
            }
            if (draft.circumstances[participantType] == null) {
                errors += SDKValidationError(MissingCircumstancesError, participantType)
            }
            if (draft.policies[participantType] == null) {
                errors += SDKValidationError(MissingPolicyError, participantType)
            }
            // The participant test limits this rule to A, so B may lack car owner info here;
            // checkDraftForSubmit still requires it when B submits.
            if (draft.carOwnerInfo[participantType] == null && participantType == ParticipantType.A) {
                errors += SDKValidationError(MissingCarOwnerInfoError, participantType)
            }
        }
        // At least one photo of type ACCIDENT_SCHEME is required; photos of other types do not
        // count.
        val hasPhoto = photos.any { it.photoType == PhotoType.ACCIDENT_SCHEME }
        if (!hasPhoto) errors += MissingAccidentSchemeError
        if (errors.isNotEmpty()) throw SdkErrorException(errors)
    }

    /**
     * The when stops at the first matching branch, so at most one InvalidFieldError or
     * InvalidAddressSymbolsError is thrown, and the method returns normally if none match.
     * Presence rules come first: a non-driver owner needs an address, a private non-driver owner
     * needs surname and fistName, and an entity owner needs entityName and address. Format rules
     * follow: names 1 to 30 characters matching NAME_REGEX, address 1 to 80 characters, entityName
     * 1 to 70. Example: driverIsOwner false, ownerIsEntity false, an address present and surname
     * null trips the second branch.
     */
    fun checkCarOwner(info: CarOwnerInfo) {
        when {
            info.driverIsOwner.not() && info.address == null -> throw SdkErrorException(InvalidFieldError)

            !info.driverIsOwner && info.ownerIsEntity.not() &&
                    (info.surname == null || info.fistName == null) -> throw SdkErrorException(InvalidFieldError)

            info.ownerIsEntity && (info.entityName == null || info.address == null) ->
                throw SdkErrorException(InvalidFieldError)

            info.surname != null &&
                (info.surname.isEmpty() || info.surname.length > 30
                    || (info.surname.isNotEmpty()
                    && !CarOwnerInfo.NAME_REGEX.matches(info.surname))
                    ) -> throw SdkErrorException(InvalidFieldError)

            info.fistName != null
                    && (info.fistName.isEmpty() || info.fistName.length > 30
                        || (info.fistName.isNotEmpty()
                        && !CarOwnerInfo.NAME_REGEX.matches(info.fistName))
                        ) -> throw SdkErrorException(InvalidFieldError)

            info.middleName != null
                    && (info.middleName.isEmpty() || info.middleName.length > 30
                        || (info.middleName.isNotEmpty()
                        && !CarOwnerInfo.NAME_REGEX.matches(info.middleName))
                        ) -> throw SdkErrorException(InvalidFieldError)

            info.address != null
                    && (info.address.isEmpty() || info.address.length > 80) ->
                throw SdkErrorException(InvalidFieldError)

            // Reached only when the address is 1 to 80 characters, so a too-long address reports
            // InvalidFieldError rather than InvalidAddressSymbolsError. This is the only branch
            // with its own error type.
            info.address != null
                    && info.address.isNotEmpty() && !CarOwnerInfo.SPEC_SYMBOLS_REGEX.matches(info.address) ->
                throw SdkErrorException(InvalidAddressSymbolsError)

            info.entityName != null && (info.entityName.isEmpty() || info.entityName.length > 70) ->
                throw SdkErrorException(InvalidFieldError)
        }
    }

    /**
     * Dates are compared at start of day, so a licence issued today or expiring today passes,
     * while an issue date of tomorrow adds LicenseIssueDateError. The series must be 4 characters
     * and the number 6, categories must hold 1 to 5 entries, and the address must be at most 80
     * characters and match SPEC_SYMBOLS_REGEX. The phone must match PHONE_REGEX. Every failure is
     * collected before a single throw.
     */
    fun checkDriverLicense(info: OwnerInfo) {
        val calendar = DateUtils.startOfDay(Date())
        val errors = mutableListOf<SdkError>()
        if (DateUtils.startOfDay(info.licenseIssueDate).after(calendar)) {
            errors += LicenseIssueDateError
        }
        val expiry = DateUtils.startOfDay(info.licenseExpiryDate)
        // The expiry check applies only when OwnerInfo.isExpired accepts the normalised date.
        if (OwnerInfo.isExpired(expiry) &&
            DateUtils.startOfDay(info.licenseExpiryDate).before(calendar)
        ) {
            errors += LicenseExpiredError
        }
        if (info.licenseSeries.length != 4) {
            errors += ValidationError.INSTANCE
        }
        if (info.licenseNumber.length != 6) {
            errors += LicenseNumberError
        }
        if (info.categories.isEmpty() || info.categories.size > 5) {
            errors += LicenseCategoriesError
        }
        if (info.address.length > 80 || !OwnerInfo.SPEC_SYMBOLS_REGEX.matches(info.address)) {
            errors += OwnerAddressError
        }
        if (!OwnerInfo.PHONE_REGEX.matches(info.phone)) {
            errors += OwnerPhoneError
        }
        if (errors.isNotEmpty()) {
            throw SdkErrorException(errors)
        }
    }

    /**
     * Each rule is checked on its own, so one field can add the same error twice: a 30-character
     * first name that also fails NAME_REGEX adds two WitnessNameError entries. firstName may be at
     * most 20 characters, surname and middleName at most 25, and address at most 50. middleName
     * and phone are checked only when present.
     */
    fun checkWitness(witness: Witness) {
        val list = mutableListOf<SdkError>()
        if (witness.firstName.length > 20) {
            list += WitnessNameError
        }
        if (!Witness.NAME_REGEX.matches(witness.firstName)) {
            list += WitnessNameError
        }
        if (witness.surname.length > 25) {
            list += WitnessNameError
        }
        if (!Witness.NAME_REGEX.matches(witness.surname)) {
            list += WitnessNameError
        }
        witness.middleName?.let {
            if (it.length > 25) {
                list += WitnessNameError
            }
            if (!Witness.NAME_REGEX.matches(it)) {
                list += WitnessNameError
            }
        }
        if (witness.address.length > 50) {
            list += WitnessAddressError
        }
        if (!Witness.SPEC_SYMBOLS_REGEX.matches(witness.address)) {
            list += WitnessAddressError
        }
        witness.phone?.let {
            if (!Witness.PHONE_REGEX.matches(it)) {
                list += WitnessPhoneError
            }
        }
        if (list.isNotEmpty()) {
            throw SdkErrorException(list)
        }
    }

    /**
     * The pattern is tested before the length, and both failures throw InvalidFieldError, so
     * callers cannot tell which rule failed.
     */
    fun checkAddressText(address: String) {
        if (!Draft.ADDRESS_REGEX.matches(address)) {
            throw SdkErrorException(InvalidFieldError)
        }
        if (address.length > 500) {
            throw SdkErrorException(InvalidFieldError)
        }
    }

    /**
     * Validates only the submitting participant, defaulting to A when participantType is null;
     * errors are added without the SDKValidationError wrapper. Location, address, accident date
     * and the ACCIDENT_SCHEME photo are required only when A submits. For B, only esiaInfo plus
     * B's own policy, car owner info, initial impact and circumstances are checked.
     */
    fun checkDraftForSubmit(draft: Draft, photos: List<LocalPhotoInfo>) {
        val participantType = draft.participantType ?: ParticipantType.A
        val errors = arrayListOf<SdkError>()
        // When circumstances are absent, the content check is skipped and the gap is reported
        // below as MissingCircumstancesError instead.
        errors.addAll(draft.circumstances[participantType]?.let { checkCircumstances(it.description, it.circumstances) } ?: emptyList())
        if (draft.policies[participantType] == null) errors += MissingPolicyError
        if (draft.carOwnerInfo[participantType] == null) errors += MissingCarOwnerInfoError
        if (draft.esiaInfo == null) errors += MissingEsiaInfoError
        if (draft.initialImpact[participantType] == null) errors += MissingInitialImpactError
        if (draft.circumstances[participantType] == null) errors += MissingCircumstancesError
        if (participantType == ParticipantType.A) {
            if (draft.location == null || draft.address == null) errors += MissingLocationError
            if (draft.accidentDate == null) errors += MissingAccidentDateError
            val hasPhoto = photos.any { it.photoType == PhotoType.ACCIDENT_SCHEME }
            if (!hasPhoto) errors += MissingAccidentSchemeError
        }
        if (errors.isNotEmpty()) throw SdkErrorException(errors)
    }

}
