/*
 * Turns SDK request parameters, participant models and responses into JSON strings for logs,
 * masking personal fields first. Each Moshi adapter is built lazily from the shared Moshi instance
 * on first use, so types that are never logged never get an adapter. Masking methods copy the
 * value with "***" in place of chosen constructor arguments, serialize the copy with Moshi, and
 * some then re-parse it into an org.json JSONObject to overwrite date fields. Dispatch methods
 * pick an adapter by subtype and return "{}" for subtypes whose content is not logged. The only
 * state is the lazy adapter cache, so the methods can be called in any order.
 */
package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rsa.accident.osago.sdk.internal.domain.model.logging.DamageParamsLogModel
import com.rsa.accident.osago.sdk.internal.domain.model.logging.DetailLogModel
import com.rsa.accident.osago.sdk.publicclasses.AccidentPlace
import com.rsa.accident.osago.sdk.publicclasses.AccidentSchemeParams
import com.rsa.accident.osago.sdk.publicclasses.DamageParams
import com.rsa.accident.osago.sdk.publicclasses.Error
import com.rsa.accident.osago.sdk.publicclasses.GetDraftResult
import com.rsa.accident.osago.sdk.publicclasses.GetUserInfoResult
import com.rsa.accident.osago.sdk.publicclasses.Image
import com.rsa.accident.osago.sdk.publicclasses.InitResult
import com.rsa.accident.osago.sdk.publicclasses.InvitationQrCodeResult
import com.rsa.accident.osago.sdk.publicclasses.InviteUrlResult
import com.rsa.accident.osago.sdk.publicclasses.OtherParams
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.PdfResponse
import com.rsa.accident.osago.sdk.publicclasses.PhotoCaptureResult
import com.rsa.accident.osago.sdk.publicclasses.PolicyInfo
import com.rsa.accident.osago.sdk.publicclasses.PolicyParams
import com.rsa.accident.osago.sdk.publicclasses.ProtectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.ReadDraftResult
import com.rsa.accident.osago.sdk.publicclasses.RegMarkOrVin
import com.rsa.accident.osago.sdk.publicclasses.Response
import com.rsa.accident.osago.sdk.publicclasses.SendNoticeResult
import com.rsa.accident.osago.sdk.publicclasses.ServicesStatusResponse
import com.rsa.accident.osago.sdk.publicclasses.StatusResult
import com.rsa.accident.osago.sdk.publicclasses.Success
import com.rsa.accident.osago.sdk.publicclasses.UnprotectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.UserIdResult
import com.rsa.accident.osago.sdk.publicclasses.WitnessRegMarkParams
import com.rsa.accident.osago.sdk.publicclasses.WitnessTransportParams
import com.rsa.accident.osago.sdk.publicclasses.model.DraftQRDevicesType
import com.rsa.accident.osago.sdk.publicclasses.model.Driver
import com.rsa.accident.osago.sdk.publicclasses.model.DriverPersonalInfo
import com.rsa.accident.osago.sdk.publicclasses.model.Entity
import com.rsa.accident.osago.sdk.publicclasses.model.License
import com.rsa.accident.osago.sdk.publicclasses.model.NotDriver
import com.rsa.accident.osago.sdk.publicclasses.model.OneDevice
import com.rsa.accident.osago.sdk.publicclasses.model.Owner
import com.rsa.accident.osago.sdk.publicclasses.model.PassportESIA
import com.rsa.accident.osago.sdk.publicclasses.model.TwoDevices
import com.rsa.accident.osago.sdk.publicclasses.model.VehicleCertificate
import com.rsa.accident.osago.sdk.publicclasses.model.Witness
import com.rsa.accident.osago.sdk.publicclasses.references.BikeSchemeType
import com.rsa.accident.osago.sdk.publicclasses.references.CarSchemeType
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType
import com.rsa.accident.osago.sdk.publicclasses.references.DetailType
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType
import com.rsa.accident.osago.sdk.publicclasses.references.TruckSchemeType

import org.json.JSONObject

// Serializes SDK models to JSON for logging; personal data is replaced with "***".
internal class SchemeAdapterRegistry(private val moshi: Moshi) {

    /**
     * Each adapter sits behind a Lazy, so moshi.adapter runs only on the first .value access. Any
     * failure to build an adapter shows up at that first call, not when the registry is
     * constructed.
     */
    private val bikeSchemeAdapter: Lazy<JsonAdapter<BikeSchemeType>> = lazy { moshi.adapter(BikeSchemeType::class.java) }
    private val truckSchemeAdapter: Lazy<JsonAdapter<TruckSchemeType>> = lazy { moshi.adapter(TruckSchemeType::class.java) }
    private val carSchemeAdapter: Lazy<JsonAdapter<CarSchemeType>> = lazy { moshi.adapter(CarSchemeType::class.java) }
    private val regMarkOrVinAdapter: Lazy<JsonAdapter<RegMarkOrVin>> = lazy { moshi.adapter(RegMarkOrVin::class.java) }
    private val policyParamsAdapter: Lazy<JsonAdapter<PolicyParams>> = lazy { moshi.adapter(PolicyParams::class.java) }
    /**
     * Damage params are serialized through DamageParamsLogModel, not DamageParams;
     * protectedPhotoParamsToJson maps the value before using this adapter.
     */
    private val damageParamsLogAdapter: Lazy<JsonAdapter<DamageParamsLogModel>> = lazy { moshi.adapter(DamageParamsLogModel::class.java) }
    private val witnessTransportParamsAdapter: Lazy<JsonAdapter<WitnessTransportParams>> = lazy { moshi.adapter(WitnessTransportParams::class.java) }
    private val otherParamsAdapter: Lazy<JsonAdapter<OtherParams>> = lazy { moshi.adapter(OtherParams::class.java) }
    private val witnessRegMarkParamsAdapter: Lazy<JsonAdapter<WitnessRegMarkParams>> = lazy { moshi.adapter(WitnessRegMarkParams::class.java) }

    private val errorAdapter: Lazy<JsonAdapter<Error>> = lazy { moshi.adapter(Error::class.java) }
    private val initResultAdapter: Lazy<JsonAdapter<InitResult>> = lazy { moshi.adapter(InitResult::class.java) }
    private val getUserInfoResultAdapter: Lazy<JsonAdapter<GetUserInfoResult>> = lazy { moshi.adapter(GetUserInfoResult::class.java) }
    private val inviteUrlResultAdapter: Lazy<JsonAdapter<InviteUrlResult>> = lazy { moshi.adapter(InviteUrlResult::class.java) }
    private val statusResultAdapter: Lazy<JsonAdapter<StatusResult>> = lazy { moshi.adapter(StatusResult::class.java) }
    private val sendNoticeResultAdapter: Lazy<JsonAdapter<SendNoticeResult>> = lazy { moshi.adapter(SendNoticeResult::class.java) }
    private val policyInfoAdapter: Lazy<JsonAdapter<PolicyInfo>> = lazy { moshi.adapter(PolicyInfo::class.java) }
    private val userIdResultAdapter: Lazy<JsonAdapter<UserIdResult>> = lazy { moshi.adapter(UserIdResult::class.java) }
    private val servicesStatusAdapter: Lazy<JsonAdapter<ServicesStatusResponse>> = lazy { moshi.adapter(ServicesStatusResponse::class.java) }

    private val notDriverAdapter: Lazy<JsonAdapter<NotDriver>> = lazy { moshi.adapter(NotDriver::class.java) }
    private val entityAdapter: Lazy<JsonAdapter<Entity>> = lazy { moshi.adapter(Entity::class.java) }
    private val oneDeviceAdapter: Lazy<JsonAdapter<OneDevice>> = lazy { moshi.adapter(OneDevice::class.java) }
    private val licenseAdapter: Lazy<JsonAdapter<License>> = lazy { moshi.adapter(License::class.java) }
    private val driverPersonalInfoAdapter: Lazy<JsonAdapter<DriverPersonalInfo>> = lazy { moshi.adapter(DriverPersonalInfo::class.java) }
    private val passportEsiaAdapter: Lazy<JsonAdapter<PassportESIA>> = lazy { moshi.adapter(PassportESIA::class.java) }
    /**
     * Types.newParameterizedType builds a java Type for List<DetailLogModel>, which carries no
     * Kotlin type argument, so the adapter is typed JsonAdapter<Any>. emptySet() means no
     * qualifier annotations and null means no field name.
     */
    private val detailLogListAdapter: Lazy<JsonAdapter<Any>> = lazy {
        val type = Types.newParameterizedType(
            List::class.java,
            DetailLogModel::class.java,
        )
        moshi.adapter<Any>(type, emptySet(), null)
    }
    private val participantTypeAdapter: Lazy<JsonAdapter<ParticipantType>> = lazy { moshi.adapter(ParticipantType::class.java) }
    private val witnessAdapter: Lazy<JsonAdapter<Witness>> = lazy { moshi.adapter(Witness::class.java) }
    /**
     * Built the same way as the detail list adapter, for List<CircumstanceType>. Elements are
     * serialized unmasked.
     */
    private val circumstanceListAdapter: Lazy<JsonAdapter<Any>> = lazy {
        val type = Types.newParameterizedType(
            List::class.java,
            CircumstanceType::class.java,
        )
        moshi.adapter<Any>(type, emptySet(), null)
    }
    private val vehicleCertificateAdapter: Lazy<JsonAdapter<VehicleCertificate>> = lazy { moshi.adapter(VehicleCertificate::class.java) }

    /**
     * copy is positional: arguments one to three and five to seven become "***", and the fourth is
     * passed back unchanged through component4(). If the constructor parameters are reordered and
     * their types still match, different fields get masked without any compile error.
     */
    fun maskedPersonalInfoToJson(value: DriverPersonalInfo): String {
        val masked = JSONObject(driverPersonalInfoAdapter.value.toJson(value.copy("***", "***", "***", value.component4(), "***", "***", "***")))
        // birthDate is overwritten after serialization, so it is masked whatever its Moshi type.
        // JSONObject.put adds the key if Moshi left it out, for example when the value was null
        // and was skipped.
        masked.put("birthDate", "***")
        return masked.toString()
    }

    /**
     * The first two constructor arguments are masked in the copy. Both dates are then forced to
     * "***" in the parsed JSON, as in maskedPersonalInfoToJson.
     */
    fun maskedLicenseToJson(value: License): String {
        val masked = JSONObject(licenseAdapter.value.toJson(value.copy("***", "***")))
        masked.put("issueDate", "***")
        masked.put("expiryDate", "***")
        return masked.toString()
    }

    /**
     * No masking here. An empty list serializes as "[]".
     */
    fun circumstancesToJson(value: List<CircumstanceType>): String = circumstanceListAdapter.value.toJson(value)

    fun participantTypeToJson(value: ParticipantType): String = participantTypeAdapter.value.toJson(value)

    /**
     * All five positional arguments passed to copy are replaced, so this relies on Witness having
     * its sensitive fields in those positions.
     */
    fun maskedWitnessToJson(value: Witness): String = witnessAdapter.value.toJson(value.copy("***", "***", "***", "***", "***"))

    /**
     * Each DetailType is converted with toDetailLog before serialization so the elements match the
     * DetailLogModel list adapter. An empty input gives "[]".
     */
    fun detailIdsToJson(value: List<DetailType>): String =
        detailLogListAdapter.value.toJson(value.map { it.toDetailLog() })

    fun maskedPassportToJson(value: PassportESIA): String {
        // The first two components are kept and the third and fourth are masked. issueDate is then
        // overwritten in the parsed JSON.
        val masked = JSONObject(passportEsiaAdapter.value.toJson(value.copy(value.component1(), value.component2(), "***", "***")))
        masked.put("issueDate", "***")
        return masked.toString()
    }

    /**
     * The parameter is nullable. Moshi's class adapters are null-safe, so a null certificate
     * yields the JSON literal null rather than an exception.
     */
    fun vehicleCertificateToJson(value: VehicleCertificate?): String = vehicleCertificateAdapter.value.toJson(value)

    /**
     * This when has no else branch, so Owner must be sealed and a new subtype will fail to compile
     * until it is handled here. Driver is matched as an object and logged as "{}". NotDriver masks
     * four arguments and Entity masks two.
     */
    fun ownerToJson(value: Owner): String = when (value) {
        Driver -> "{}"
        is NotDriver -> notDriverAdapter.value.toJson(value.copy("***", "***", "***", "***"))
        is Entity -> entityAdapter.value.toJson(value.copy("***", "***"))
    }

    /**
     * For OneDevice, three arguments are masked and birthday is overwritten after parsing.
     * TwoDevices carries no logged content and returns "{}".
     */
    fun deviceTypeToJson(value: DraftQRDevicesType): String {
        return when (value) {
            is OneDevice -> {
                val masked = JSONObject(oneDeviceAdapter.value.toJson(value.copy("***", "***", "***")))
                masked.put("birthday", "***")
                masked.toString()
            }

            is TwoDevices -> "{}"
        }
    }

    /**
     * Regmark/VIN, policy, witness transport, other and witness regmark params are serialized as
     * they are, with no masking. DamageParams goes through DamageParamsLogMapper.toLogModel first,
     * and AccidentSchemeParams is logged only as "{}".
     */
    fun protectedPhotoParamsToJson(value: ProtectedPhotoParams): String {
        return when (value) {
            is RegMarkOrVin -> regMarkOrVinAdapter.value.toJson(value)
            is DamageParams -> damageParamsLogAdapter.value.toJson(DamageParamsLogMapper.toLogModel(value))
            is PolicyParams -> policyParamsAdapter.value.toJson(value)
            is AccidentSchemeParams -> "{}"
            is WitnessTransportParams -> witnessTransportParamsAdapter.value.toJson(value)
            is OtherParams -> otherParamsAdapter.value.toJson(value)
            is WitnessRegMarkParams -> witnessRegMarkParamsAdapter.value.toJson(value)
        }
    }

    /**
     * GetUserInfoResult masks arguments one, two, five and six and keeps three and four.
     * InviteUrlResult masks its single argument. The subtypes in the last branch are logged as
     * "{}", and every other result is serialized unchanged.
     */
    fun responseToJson(response: Response): String {
        return when (response) {
            is Error -> errorAdapter.value.toJson(response)
            is InitResult -> initResultAdapter.value.toJson(response)
            is GetUserInfoResult -> getUserInfoResultAdapter.value.toJson(response.copy("***", "***", response.component3(), response.component4(), "***", "***"))
            is StatusResult -> statusResultAdapter.value.toJson(response)
            is SendNoticeResult -> sendNoticeResultAdapter.value.toJson(response)
            is PolicyInfo -> policyInfoAdapter.value.toJson(response)
            is UserIdResult -> userIdResultAdapter.value.toJson(response)
            is ServicesStatusResponse -> servicesStatusAdapter.value.toJson(response)
            is InviteUrlResult -> inviteUrlResultAdapter.value.toJson(response.copy("***"))
            is ReadDraftResult, is GetDraftResult, is Image, is InvitationQrCodeResult, is PdfResponse, is PhotoCaptureResult, is Success -> "{}"
        }
    }

    /**
     * Unlike the other dispatchers, this one has an else branch. A FirstBumpSchemeType that is not
     * a truck, car or bike scheme yields an empty string rather than "{}".
     */
    fun schemeTypeToJson(param: FirstBumpSchemeType): String {
        return when (param) {
            is TruckSchemeType -> truckSchemeAdapter.value.toJson(param)
            is CarSchemeType -> carSchemeAdapter.value.toJson(param)
            is BikeSchemeType -> bikeSchemeAdapter.value.toJson(param)
            else -> ""
        }
    }

    companion object {
        // Only AccidentPlace is supported; any other subtype fails the exhaustive when.
        @JvmStatic
        fun requireAccidentPlace(value: UnprotectedPhotoParams) = when (value) {
            is AccidentPlace -> Unit
        }
    }
}
