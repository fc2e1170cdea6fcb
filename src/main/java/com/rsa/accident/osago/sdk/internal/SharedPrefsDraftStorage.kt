/*
 * Keeps one accident draft in a SharedPreferences file, one key per part of the draft. Each part
 * is a plain value or a JSON string built by a lazily created Moshi adapter. Save methods map
 * domain models to stored models and write them through edit, which commits at once. loadDraft
 * reads every key back and rebuilds a Draft. Reads go through the two readJson helpers, which
 * delete keys that are empty or fail to parse, so loading can change the stored data. Photos are
 * the only entries with open-ended keys: each has the prefix "local_photo_" plus its id.
 */
package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import android.content.SharedPreferences

import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredAdditionalInfo
import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredCarOwnerInfo
import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredCircumstances
import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredDamage
import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredLocation
import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredOwnerInfo
import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredPhotoInfo
import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredPolicy
import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredWitness
import com.rsa.accident.osago.sdk.internal.domain.model.Draft
import com.rsa.accident.osago.sdk.internal.domain.model.DraftState
import com.rsa.accident.osago.sdk.internal.domain.model.InitialImpact
import com.rsa.accident.osago.sdk.internal.domain.model.LocalPhotoInfo
import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor
import com.rsa.accident.osago.sdk.internal.domain.model.PolicyModel
import com.rsa.accident.osago.sdk.internal.domain.model.draft.CarOwnerInfo
import com.rsa.accident.osago.sdk.internal.domain.model.draft.OwnerInfo
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.model.Witness
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType
import com.rsa.accident.osago.sdk.publicclasses.references.DetailType

import java.util.Date

/**
 * Stores the accident draft in [SharedPreferences], serializing its parts to JSON.
 * */
internal class SharedPrefsDraftStorage(
    private val preferences: SharedPreferences,
    private val moshi: Moshi
) : DraftRepository {

    /**
     * Each adapter is built on first use and reused after that. The policy and draft-state
     * adapters are internal rather than private, so other code in the module can reach them.
     */
    private val photoInfoJsonAdapter by lazy { moshi.adapter(StoredPhotoInfo::class.java) }
    private val initialImpactJsonAdapter by lazy { moshi.adapter(InitialImpact::class.java) }
    internal val policyJsonAdapter by lazy { moshi.adapter(StoredPolicy::class.java) }
    private val detailIdsJsonAdapter by lazy {
        // At runtime a List loses its element type, so the parameterized type is built by hand to
        // make Moshi read and write each element as a StoredDamage.
        val type = Types.newParameterizedType(List::class.java, StoredDamage::class.java)
        moshi.adapter<List<StoredDamage>>(type)
    }
    private val ownerInfoJsonAdapter by lazy { moshi.adapter(StoredOwnerInfo::class.java) }
    private val participantTypeJsonAdapter by lazy { moshi.adapter(ParticipantType::class.java) }
    private val locationJsonAdapter by lazy { moshi.adapter(StoredLocation::class.java) }
    private val witnessJsonAdapter by lazy { moshi.adapter(StoredWitness::class.java) }
    private val carOwnerInfoJsonAdapter by lazy { moshi.adapter(StoredCarOwnerInfo::class.java) }
    private val circumstancesJsonAdapter by lazy { moshi.adapter(StoredCircumstances::class.java) }
    /**
     * Draft state uses the hand-written DraftStateJsonAdapter instead of one that Moshi generates.
     */
    internal val draftStateJsonAdapter: JsonAdapter<DraftState> by lazy { DraftStateJsonAdapter() }
    private val additionalInfoJsonAdapter by lazy {
        moshi.adapter(
            StoredAdditionalInfo::class.java
        )
    }

    override suspend fun setUserId(userId: String?) {
        // Only userId changes in this read-modify-write. Other stored owner fields are kept, and a
        // fresh StoredOwnerInfo is used when no record exists or the stored one cannot be parsed.
        // Passing null stores a null userId; it does not remove the record.
        val ownerInfo = (ownerInfoJsonAdapter.readJson(OWNER_INFO) ?: StoredOwnerInfo())
            .copy(userId = userId)
        val jsonString = ownerInfoJsonAdapter.toJson(ownerInfo)
        edit {
            putString(OWNER_INFO, jsonString)
        }
    }

    override suspend fun getDraftState(): DraftState {
        // A missing, empty or unparsable state reads as EDIT, so a fresh or cleared draft starts
        // in editing.
        return draftStateJsonAdapter.readJson(KEY_DRAFT_STATE) ?: DraftState.EDIT
    }

    override suspend fun getScannedPolicy(): PolicyModel? {
        // Reads the policy written by savePolicyModel. It has its own key and is separate from the
        // per-participant policies that savePolicy writes.
        return policyJsonAdapter.readJson(KEY_SCANNED_POLICY)?.toPolicyModel()
    }

    override suspend fun getUserId(): String? {
        return ownerInfoJsonAdapter.readJson(OWNER_INFO)?.userId
    }

    override suspend fun savePhotoInfo(photoInfo: LocalPhotoInfo) {
        // The key comes from the photo id, so saving a photo whose id is already stored replaces
        // the earlier entry.
        val jsonString = photoInfoJsonAdapter.toJson(photoInfo.toStoredPhotoInfo())
        edit {
            putString(toPhotoKey(photoInfo.photoId), jsonString)
        }
    }

    override suspend fun updateLocalPhotoPath(photoPath: String, photoId: String) {
        // Finds the photo by loading and scanning every stored photo. If no photo has this id,
        // nothing is written.
        loadLocalPhotos().find { it.photoId == photoId }?.copy(
            relativePath = photoPath
        )?.let { updatedPhotoInfo ->
            val jsonString = photoInfoJsonAdapter.toJson(
                updatedPhotoInfo.toStoredPhotoInfo()
            )
            edit {
                putString(toPhotoKey(photoId), jsonString)
            }
        }
    }

    override suspend fun setServerGuid(serverGuid: String, photoId: String) {
        // Hands off to savePhotoInfo, which writes under the found photo's own id, which is the
        // same key as photoId.
        loadLocalPhotos().find { it.photoId == photoId }?.copy(serverGuid = serverGuid)
            ?.let { savePhotoInfo(it) }
    }

    override suspend fun deletePhoto(photoId: String) {
        edit {
            remove(toPhotoKey(photoId))
        }
    }

    override suspend fun saveWitnesses(witness1: Witness?, witness2: Witness?) {
        // Each witness slot is handled on its own. A null witness removes its key, so saving (w,
        // null) clears a second witness stored earlier. The two slots are written in two separate
        // commits.
        witness1?.toStoredWitness()?.let {
            val jsonString = witnessJsonAdapter.toJson(it)
            edit { putString(WITNESS_1, jsonString) }
        } ?: edit { remove(WITNESS_1) }

        witness2?.toStoredWitness()?.let {
            val jsonString = witnessJsonAdapter.toJson(it)
            edit { putString(WITNESS_2, jsonString) }
        } ?: edit { remove(WITNESS_2) }
    }

    override suspend fun loadDraft(): Draft {
        try {
            // If saveSdkInitTime has never been called, the current time is used, so the value
            // changes on every load until it is saved.
            val sdkInitTime = preferences.getLong(SDK_INIT_TIME, System.currentTimeMillis())
            val role = participantTypeJsonAdapter.readJson(ROLE)

            val locationDescriptor = locationJsonAdapter.readJson(GPS_LOCATION)?.toLocationDescriptor()
            val address = preferences.getString(ADDRESS, null)
            // -1 means no date is stored. A stored 0 reads back as Date(0), but a stored -1 reads
            // as null.
            val accidentDateMillis = preferences.getLong(ACCIDENT_DATE, -1)
            val accidentDate = if (accidentDateMillis == -1L) null else Date(accidentDateMillis)

            val invitationCode = preferences.getString(KEY_INVITATION_CODE, null)
            // getUserId reads the same OWNER_INFO record that ownerInfo is built from on the next
            // lines.
            val userId = getUserId()
            val ownerInfo =
                ownerInfoJsonAdapter.readJson(OWNER_INFO)?.toOwnerInfo()
            // Initial impacts, circumstances, damages, car owner info and additional info always
            // have entries for both A and B, with null where nothing is stored. Policies are
            // handled differently below.
            val initialImpacts = mapOf<ParticipantType, InitialImpact?>(
                ParticipantType.A to initialImpactJsonAdapter.readJson(INITIAL_IMPACT_FOR_A),
                ParticipantType.B to initialImpactJsonAdapter.readJson(INITIAL_IMPACT_FOR_B)
            )

            val circumstances = mapOf(
                ParticipantType.A to circumstancesJsonAdapter.readJson(CIRCUMSTANCES_A)?.toCircumstances(),
                ParticipantType.B to circumstancesJsonAdapter.readJson(CIRCUMSTANCES_B)?.toCircumstances()
            )
            // Damage entries whose toDetailType returns null are dropped. For example, a stored
            // list of three with one unrecognised entry gives a list of two.
            val damages = mapOf<ParticipantType, List<DetailType>?>(
                ParticipantType.A to detailIdsJsonAdapter.readJson(DAMAGE_A)?.mapNotNull { it.toDetailType() },
                ParticipantType.B to detailIdsJsonAdapter.readJson(DAMAGE_B)?.mapNotNull { it.toDetailType() }
            )

            val witness1 = witnessJsonAdapter.readJson(WITNESS_1)?.toWitness()
            val witness2 = witnessJsonAdapter.readJson(WITNESS_2)?.toWitness()

            val policyA = policyJsonAdapter.readJson(POLICY_A)
            val policyB = policyJsonAdapter.readJson(POLICY_B)
            // Only participants with a stored policy get an entry. With only POLICY_A saved, the
            // map has the single key A. The !! cannot fail because null values are filtered out
            // first.
            val policies: Map<ParticipantType, PolicyModel> = mapOf(
                ParticipantType.A to policyA,
                ParticipantType.B to policyB
            )
                .filterValues { it != null }
                .mapValues { it.value!!.toPolicyModel() }

            val carOwnerInfos = mapOf<ParticipantType, CarOwnerInfo?>(
                ParticipantType.A to carOwnerInfoJsonAdapter.readJson(KEY_CAR_OWNER_INFO_A)?.toCarOwnerInfo(),
                ParticipantType.B to carOwnerInfoJsonAdapter.readJson(KEY_CAR_OWNER_INFO_B)?.toCarOwnerInfo()
            )
            // -13224 is the default passed to getLong, and takeIf turns it into null. A stored
            // order id that actually equals -13224 also reads as null. dtpNumber below works the
            // same way.
            val orderId: Long? = preferences.getLong(KEY_ORDER_ID, -13224).takeIf { it != -13224L }

            // getDraftState and the readJson calls above may delete empty or unparsable keys while
            // the draft is being assembled.
            val state = getDraftState()
            val disagreements: Boolean = preferences.getBoolean(KEY_DISAGREEMENTS, false)
            val additionalInfo = mapOf<ParticipantType, AdditionalInfo?>(
                ParticipantType.A to additionalInfoJsonAdapter.readJson(KEY_ADDITIONAL_INFO_A)?.toAccidentInfo(),
                ParticipantType.B to additionalInfoJsonAdapter.readJson(KEY_ADDITIONAL_INFO_B)?.toAccidentInfo()
            )
            val dtpNumber: Long? =
                preferences.getLong(KEY_DTP_NUMBER, -13224).takeIf { it != -13224L }

            return Draft(
                sdkInitTime = Date(sdkInitTime),
                participantType = role,
                address = address,
                location = locationDescriptor,
                accidentDate = accidentDate,
                invitationCode = invitationCode,
                userId = userId,
                esiaInfo = ownerInfo,
                initialImpact = initialImpacts,
                circumstances = circumstances,
                policies = policies,
                damage = damages,
                witnesses1 = witness1,
                witnesses2 = witness2,
                orderId = orderId,
                carOwnerInfo = carOwnerInfos,
                state = state,
                disagreements = disagreements,
                additionalInfo = additionalInfo,
                dtpNumber = dtpNumber
            )
        } catch (ex: Throwable) {
            // Any Throwable raised while assembling the draft, including one from a mapping
            // function, is reported as SdkErrorException with the LOAD_DRAFT code.
            throw SdkErrorException(SdkErrorCodes.LOAD_DRAFT)
        }
    }

    override suspend fun loadLocalPhotos(): ArrayList<LocalPhotoInfo> {
        // Every key with the photo prefix is treated as a photo. Entries that fail to parse are
        // removed and skipped. Result order follows the map returned by preferences.all and is not
        // sorted here.
        return preferences.all.keys.filter { it.startsWith(LOCAL_PHOTO_LABEL) }.mapNotNull { key ->
            photoInfoJsonAdapter.readJson(key)?.toPhotoInfo()
        }.let { ArrayList(it) }
    }

    // Returns the stored string, removing the key when it holds nothing.
    private fun String.readJson() = preferences.getString(this, "").let {
        // The default of "" means a missing key also gives an empty string. So both a missing
        // value and an empty one trigger a remove commit and return null, which means even a plain
        // read can write.
        if (it.isNullOrEmpty()) {
            edit {
                remove(this@readJson)
            }
            return@let null
        } else {
            return@let it
        }
    }

    // Parses the stored value; an unparsable value is removed and read as null.
    private fun <T> JsonAdapter<T>.readJson(key: String): T? {
        // If fromJson itself returns null, that null is returned as is and the key is left in
        // place.
        return key.readJson()?.let { jsonString ->
            try {
                this.fromJson(jsonString)
            } catch (ex: Exception) {
                // Only Exception is caught. Removing the key means the same bad value is not
                // parsed again on the next read.
                edit { remove(key) }
                null
            }
        }
    }

    override suspend fun saveSdkInitTime(initTime: Long) {
        // loadDraft reads this value; until it is saved, loadDraft uses the current time instead.
        edit {
            putLong(SDK_INIT_TIME, initTime)
        }
    }

    override suspend fun saveAdditionalInfo(participantType: ParticipantType, additionalInfo: AdditionalInfo) {
        val jsonString = additionalInfoJsonAdapter.toJson(additionalInfo.toStoredAdditionalInfo())
        // The when lists A and B with no else branch. Adding a ParticipantType value would
        // therefore need a key here and in each similar when.
        val key = when (participantType) {
            ParticipantType.A -> KEY_ADDITIONAL_INFO_A
            ParticipantType.B -> KEY_ADDITIONAL_INFO_B
        }
        edit {
            putString(key, jsonString)
        }
    }

    override suspend fun saveCarOwnerInfo(carOwnerInfo: CarOwnerInfo, participantType: ParticipantType) {
        val jsonString = carOwnerInfoJsonAdapter.toJson(carOwnerInfo.toStoredCarOwnerInfo())
        val key = when (participantType) {
            ParticipantType.A -> KEY_CAR_OWNER_INFO_A
            ParticipantType.B -> KEY_CAR_OWNER_INFO_B
        }
        edit {
            putString(key, jsonString)
        }
    }

    override suspend fun saveCircumstances(
        circumstances: List<CircumstanceType>,
        type: ParticipantType,
        accidentAddress: String,
    ) {
        // The accident address is stored in the same JSON value as this participant's
        // circumstances.
        val circumstancesStored = StoredCircumstances(circumstances, accidentAddress)
        val jsonString = circumstancesJsonAdapter.toJson(circumstancesStored)
        val key = when (type) {
            ParticipantType.A -> CIRCUMSTANCES_A
            ParticipantType.B -> CIRCUMSTANCES_B
        }
        edit {
            putString(key, jsonString)
        }
    }

    override suspend fun saveDamages(damageCoordinates: List<DetailType>, type: ParticipantType) {
        // An empty list is stored as a JSON empty array, so it reads back as an empty list rather
        // than null.
        val coordinates = damageCoordinates.map { it.toStoredDamage() }
        val jsonString = detailIdsJsonAdapter.toJson(coordinates)
        val key = when (type) {
            ParticipantType.A -> DAMAGE_A
            ParticipantType.B -> DAMAGE_B
        }
        edit {
            putString(key, jsonString)
        }
    }

    override suspend fun saveInitialImpact(initialImpact: InitialImpact) {
        val jsonString = initialImpactJsonAdapter.toJson(initialImpact)
        // The key comes from the impact's own participantType. Any value other than A is written
        // under the B key.
        val key = if (initialImpact.participantType == ParticipantType.A) INITIAL_IMPACT_FOR_A
        else INITIAL_IMPACT_FOR_B
        edit {
            putString(key, jsonString)
        }
    }

    override suspend fun saveOwnerInfo(ownerInfo: OwnerInfo) {
        val storedOwnerInfo = ownerInfo.toStoredOwnerInfo()
        val currentInfo = ownerInfoJsonAdapter.readJson(OWNER_INFO)
        // merge decides how the new and stored values combine. currentInfo is null when nothing
        // valid is stored.
        val jsonString = ownerInfoJsonAdapter.toJson(storedOwnerInfo.merge(currentInfo))
        edit {
            putString(OWNER_INFO, jsonString)
        }
    }

    override suspend fun savePolicy(participantType: ParticipantType, policy: PolicyModel) {
        // Any participant other than A is stored under POLICY_B.
        val key = if (participantType == ParticipantType.A) POLICY_A else POLICY_B
        edit {
            this@SharedPrefsDraftStorage.policyJsonAdapter.toJson(policy.toStoredPolicy())
                .let { putString(key, it) }
        }
    }

    override suspend fun saveParticipantType(type: ParticipantType?) {
        // A null type removes the role, and loadDraft then returns a null participantType.
        if (type == null) {
            edit {
                remove(ROLE)
            }
            return
        }
        val jsonString = participantTypeJsonAdapter.toJson(type)

        edit {
            putString(ROLE, jsonString)
        }
    }

    override suspend fun saveLocation(address: String, location: LocationDescriptor) {
        val storedLocation = LocationMapper.toStoredLocation(location)
        val jsonString = locationJsonAdapter.toJson(storedLocation)

        edit {
            // Address and coordinates are written in one commit, so both are stored together.
            putString(ADDRESS, address)
            putString(GPS_LOCATION, jsonString)
        }
    }

    override suspend fun saveDraftState(draftState: DraftState) {
        edit {
            putString(KEY_DRAFT_STATE, draftStateJsonAdapter.toJson(draftState))
        }
    }

    override suspend fun savePolicyModel(policyModel: PolicyModel) {
        edit {
            putString(KEY_SCANNED_POLICY, policyJsonAdapter.toJson(policyModel.toStoredPolicy()))
        }
    }

    override suspend fun saveOrderId(orderId: Long?) {
        // A null id removes the key, and loadDraft reads the missing key as a null orderId.
        edit {
            if (orderId == null) {
                remove(KEY_ORDER_ID)
            } else {
                putLong(KEY_ORDER_ID, orderId)
            }
        }
    }

    override suspend fun getStatusOrderId(): Long? {
        // Uses the same -13224 default as loadDraft, so a stored -13224 also reads as null.
        val id = preferences.getLong(KEY_STATUS_ORDER_ID, -13224)
        return if (id == -13224L) null else id
    }

    override suspend fun saveInvitationCode(participantCode: String) {
        edit {
            putString(KEY_INVITATION_CODE, participantCode)
        }
    }

    override suspend fun saveAccidentDate(accidentDate: Date) {
        edit {
            // Stored as epoch milliseconds. loadDraft treats -1 as no date.
            putLong(ACCIDENT_DATE, accidentDate.time)
        }
    }

    override suspend fun saveDisagreements(disagreements: Boolean) {
        edit {
            putBoolean(KEY_DISAGREEMENTS, disagreements)
        }
    }

    override suspend fun clearDraft() {
        // Clears every key in this preferences file, not only the draft fields: photos, the SDK
        // init time, the status order id and the PDF id are removed too.
        edit {
            clear()
        }
    }

    override suspend fun saveOrderIdValue(dtpNumber: Long?) {
        edit {
            if (dtpNumber == null) {
                remove(KEY_DTP_NUMBER)
            } else {
                putLong(KEY_DTP_NUMBER, dtpNumber)
            }
        }
    }

    override suspend fun saveDtpNumber(pdfId: String) {
        edit {
            putString(KEY_PDF_ID, pdfId)
        }
    }

    override suspend fun saveStatusOrderId(statusOrderId: Long) {
        edit {
            putLong(KEY_STATUS_ORDER_ID, statusOrderId)
        }
    }

    override suspend fun getPdfId(): String? {
        // Returns null when no PDF id has been saved.
        return preferences.getString(KEY_PDF_ID, null)
    }

    override suspend fun savePdfId(pdfId: String) {
        edit {
            putString(KEY_PDF_ID, pdfId)
        }
    }

    private fun edit(editLambda: SharedPreferences.Editor.() -> Unit) {
        // commit writes the changes before returning, so every change made in one edit block is
        // saved together. Its Boolean result is not checked.
        preferences.edit().apply(editLambda).commit()
    }

    /**
     * For example, "abc" becomes "local_photo_abc". loadLocalPhotos finds photos by this prefix.
     */
    internal fun toPhotoKey(key: String) = LOCAL_PHOTO_LABEL + key

    companion object {
        /**
         * All keys live in one preferences file, and clearDraft removes every one of them.
         */
        private const val SDK_INIT_TIME = "SDK_INIT_TIME"
        private const val ROLE = "ROLE"
        private const val GPS_LOCATION = "GPS_LOCATION"
        private const val ADDRESS = "address"
        private const val ACCIDENT_DATE = "accident_date"
        private const val KEY_INVITATION_CODE = "KEY_INVITATION_CODE"
        private const val OWNER_INFO = "OWNER_INFO"
        private const val INITIAL_IMPACT_FOR_A = "INITIAL_IMPACT_FOR_A"
        private const val INITIAL_IMPACT_FOR_B = "INITIAL_IMPACT_FOR_B"
        private const val CIRCUMSTANCES_A = "CIRCUMSTANCES_A"
        private const val CIRCUMSTANCES_B = "CIRCUMSTANCES_B"
        private const val DAMAGE_A = "DAMAGE_A"
        private const val DAMAGE_B = "DAMAGE_B"
        private const val WITNESS_1 = "WITNESS_1"
        private const val WITNESS_2 = "WITNESS_2"
        private const val POLICY_A = "POLICY_A"
        private const val POLICY_B = "POLICY_B"
        private const val KEY_CAR_OWNER_INFO_A = "KEY_CAR_OWNER_INFO_A"
        private const val KEY_CAR_OWNER_INFO_B = "KEY_CAR_OWNER_INFO_B"
        private const val KEY_ORDER_ID = "KEY_ORDER_ID"
        private const val KEY_DISAGREEMENTS = "KEY_DISAGREEMENTS"
        private const val KEY_ADDITIONAL_INFO_A = "KEY_ADDITIONAL_INFO_A"
        private const val KEY_ADDITIONAL_INFO_B = "KEY_ADDITIONAL_INFO_B"
        private const val KEY_DTP_NUMBER = "KEY_DTP_NUMBER"
        private const val KEY_STATUS_ORDER_ID = "KEY_STATUS_ORDER_ID"
        private const val KEY_PDF_ID = "KEY_PDF_ID"
        private const val KEY_DRAFT_STATE = "KEY_DRAFT_STATE"
        private const val KEY_SCANNED_POLICY = "KEY_SCANNED_POLICY"
        /**
         * loadLocalPhotos reads any key that starts with this prefix as a photo.
         */
        private const val LOCAL_PHOTO_LABEL = "local_photo_"
    }
}
