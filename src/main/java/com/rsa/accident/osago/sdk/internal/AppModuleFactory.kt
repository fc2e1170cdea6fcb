/*
 * Top-level factory functions that build the SDK's internal services and its JSON setup. Each call
 * creates fresh instances from the dependencies passed in, and nothing here caches or shares
 * state. createMoshi configures Moshi with custom adapters and two polymorphic hierarchies.
 * createAccidentApi builds an OsagoRequestHandler from most of its arguments and hands it, with
 * the rest, to AccidentApiImpl. The JvmName annotation makes these functions visible from Java as
 * members of a class named AppModuleFactory.
 */
@file:JvmName("AppModuleFactory")

package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import android.content.Context

import com.rsa.accident.osago.sdk.internal.data.moshi.BrokenEmptyRequestJsonAdapter
import com.rsa.accident.osago.sdk.internal.data.moshi.DateAdapter
import com.rsa.accident.osago.sdk.internal.data.moshi.SchemeTypeAdapter
import com.rsa.accident.osago.sdk.publicclasses.model.CommonError
import com.rsa.accident.osago.sdk.publicclasses.model.RSAError
import com.rsa.accident.osago.sdk.publicclasses.model.ServerError
import com.rsa.accident.osago.sdk.publicclasses.model.ValidationError
import com.rsa.accident.osago.sdk.publicclasses.references.AirbagFrontDriver
import com.rsa.accident.osago.sdk.publicclasses.references.AirbagFrontPassenger
import com.rsa.accident.osago.sdk.publicclasses.references.AirbagSideLeft
import com.rsa.accident.osago.sdk.publicclasses.references.AirbagSideRight
import com.rsa.accident.osago.sdk.publicclasses.references.BumperFront
import com.rsa.accident.osago.sdk.publicclasses.references.BumperRear
import com.rsa.accident.osago.sdk.publicclasses.references.DoorFrontLeft
import com.rsa.accident.osago.sdk.publicclasses.references.DoorFrontRight
import com.rsa.accident.osago.sdk.publicclasses.references.DoorGlassFrontLeft
import com.rsa.accident.osago.sdk.publicclasses.references.DoorGlassFrontRight
import com.rsa.accident.osago.sdk.publicclasses.references.DoorGlassRearLeft
import com.rsa.accident.osago.sdk.publicclasses.references.DoorGlassRearRight
import com.rsa.accident.osago.sdk.publicclasses.references.DoorRear
import com.rsa.accident.osago.sdk.publicclasses.references.DoorRearLeft
import com.rsa.accident.osago.sdk.publicclasses.references.DoorRearRight
import com.rsa.accident.osago.sdk.publicclasses.references.DoorstepLeft
import com.rsa.accident.osago.sdk.publicclasses.references.DoorstepRight
import com.rsa.accident.osago.sdk.publicclasses.references.GlassRear
import com.rsa.accident.osago.sdk.publicclasses.references.HeadlightLeft
import com.rsa.accident.osago.sdk.publicclasses.references.HeadlightRight
import com.rsa.accident.osago.sdk.publicclasses.references.Hood
import com.rsa.accident.osago.sdk.publicclasses.references.LampRearLeft
import com.rsa.accident.osago.sdk.publicclasses.references.LampRearRight
import com.rsa.accident.osago.sdk.publicclasses.references.RadiatorGrille
import com.rsa.accident.osago.sdk.publicclasses.references.RearviewMirrorLeft
import com.rsa.accident.osago.sdk.publicclasses.references.RearviewMirrorRight
import com.rsa.accident.osago.sdk.publicclasses.references.Roof
import com.rsa.accident.osago.sdk.publicclasses.references.SideGlassRearLeft
import com.rsa.accident.osago.sdk.publicclasses.references.SideGlassRearRight
import com.rsa.accident.osago.sdk.publicclasses.references.SpecificDetail
import com.rsa.accident.osago.sdk.publicclasses.references.TrunkLid
import com.rsa.accident.osago.sdk.publicclasses.references.WheelFrontLeft
import com.rsa.accident.osago.sdk.publicclasses.references.WheelFrontRight
import com.rsa.accident.osago.sdk.publicclasses.references.WheelRearLeft
import com.rsa.accident.osago.sdk.publicclasses.references.WheelRearRight
import com.rsa.accident.osago.sdk.publicclasses.references.WindshieldGlass
import com.rsa.accident.osago.sdk.publicclasses.references.WingFrontLeft
import com.rsa.accident.osago.sdk.publicclasses.references.WingFrontRight
import com.rsa.accident.osago.sdk.publicclasses.references.WingRearLeft
import com.rsa.accident.osago.sdk.publicclasses.references.WingRearRight

/**
 * Wraps the application context in a new DeviceInfoProvider on every call, so a caller that needs
 * one shared provider must keep the returned instance.
 */
internal fun createDeviceInfoService(appContext: Context): DeviceInfoProvider =
    DeviceInfoProvider(appContext)

/**
 * Builds a TinkEncryptionService from the context and SDK config.
 */
internal fun createEncryptionService(
    applicationContext: Context,
    config: SdkConfig
): TinkEncryptionService =
    TinkEncryptionService(applicationContext, config)

/**
 * Pairs the token storage with the session config in a new AuthStorageService, the type
 * createAccidentApi later takes as its authStorageService argument.
 */
internal fun createAuthStorageService(
    tokenStorage: TokenStorage,
    sessionConfig: SessionConfig
): AuthStorageService = AuthStorageService(tokenStorage, sessionConfig)

/**
 * Moshi consults adapters in the order they are added and before its built-in ones. The three
 * custom adapters therefore take precedence for any type they claim, ahead of the two polymorphic
 * factories.
 */
internal fun createMoshi(): Moshi {
    // For RSAError, the JSON field errorType selects the subtype: "ValidationError" decodes as
    // ValidationError, and the same label is written back when encoding. For SpecificDetail the
    // label key is literally SpecificDetail, so {"SpecificDetail":"Hood"} decodes as Hood. No
    // default value is set, so an unknown or missing label makes decoding throw JsonDataException.
    // Encoding an unregistered subtype throws as well, so every new error or detail type needs its
    // own withSubtype entry.
    return Moshi.Builder()
        .add(SchemeTypeAdapter())
        .add(BrokenEmptyRequestJsonAdapter())
        .add(DateAdapter())
        .add(
            PolymorphicJsonAdapterFactory.of(RSAError::class.java, "errorType")
                .withSubtype(CommonError::class.java, "CommonError")
                .withSubtype(ValidationError::class.java, "ValidationError")
                .withSubtype(ServerError::class.java, "ServerError")
        )
        .add(
            PolymorphicJsonAdapterFactory.of(SpecificDetail::class.java, "SpecificDetail")
                .withSubtype(BumperFront::class.java, "BumperFront")
                .withSubtype(HeadlightLeft::class.java, "HeadlightLeft")
                .withSubtype(HeadlightRight::class.java, "HeadlightRight")
                .withSubtype(RadiatorGrille::class.java, "RadiatorGrille")
                .withSubtype(Hood::class.java, "Hood")
                .withSubtype(WingFrontLeft::class.java, "WingFrontLeft")
                .withSubtype(WingFrontRight::class.java, "WingFrontRight")
                .withSubtype(WheelFrontLeft::class.java, "WheelFrontLeft")
                .withSubtype(WheelFrontRight::class.java, "WheelFrontRight")
                .withSubtype(WheelRearLeft::class.java, "WheelRearLeft")
                .withSubtype(WheelRearRight::class.java, "WheelRearRight")
                .withSubtype(WindshieldGlass::class.java, "WindshieldGlass")
                .withSubtype(DoorGlassFrontLeft::class.java, "DoorGlassFrontLeft")
                .withSubtype(DoorGlassFrontRight::class.java, "DoorGlassFrontRight")
                .withSubtype(DoorFrontLeft::class.java, "DoorFrontLeft")
                .withSubtype(DoorFrontRight::class.java, "DoorFrontRight")
                .withSubtype(RearviewMirrorLeft::class.java, "RearviewMirrorLeft")
                .withSubtype(RearviewMirrorRight::class.java, "RearviewMirrorRight")
                .withSubtype(Roof::class.java, "Roof")
                .withSubtype(DoorstepLeft::class.java, "DoorstepLeft")
                .withSubtype(DoorstepRight::class.java, "DoorstepRight")
                .withSubtype(DoorRearLeft::class.java, "DoorRearLeft")
                .withSubtype(DoorRearRight::class.java, "DoorRearRight")
                .withSubtype(DoorGlassRearLeft::class.java, "DoorGlassRearLeft")
                .withSubtype(DoorGlassRearRight::class.java, "DoorGlassRearRight")
                .withSubtype(SideGlassRearLeft::class.java, "SideGlassRearLeft")
                .withSubtype(SideGlassRearRight::class.java, "SideGlassRearRight")
                .withSubtype(GlassRear::class.java, "GlassRear")
                .withSubtype(WingRearLeft::class.java, "WingRearLeft")
                .withSubtype(WingRearRight::class.java, "WingRearRight")
                .withSubtype(TrunkLid::class.java, "TrunkLid")
                .withSubtype(DoorRear::class.java, "DoorRear")
                .withSubtype(LampRearLeft::class.java, "LampRearLeft")
                .withSubtype(LampRearRight::class.java, "LampRearRight")
                .withSubtype(BumperRear::class.java, "BumperRear")
                .withSubtype(AirbagFrontDriver::class.java, "AirbagFrontDriver")
                .withSubtype(AirbagFrontPassenger::class.java, "AirbagFrontPassenger")
                .withSubtype(AirbagSideLeft::class.java, "AirbagSideLeft")
                .withSubtype(AirbagSideRight::class.java, "AirbagSideRight")
        )
        .build()
}

/**
 * Of the ten arguments, only sessionConfig goes both to the request handler and to
 * AccidentApiImpl. deviceInfoChecker and schemeAdapterRegistry go only to AccidentApiImpl, and the
 * other seven go only to the handler.
 */
internal fun createAccidentApi(
    sessionConfig: SessionConfig,
    photoUploadManager: PhotoUploadManager,
    epguPolicyService: EpguPolicyService,
    invitationQrHandler: InvitationQrHandler,
    draftUseCase: DraftUseCase,
    draftRequestService: DraftRequestService,
    errorMapper: ErrorMapper,
    authStorageService: AuthStorageService,
    deviceInfoChecker: DeviceInfoChecker,
    schemeAdapterRegistry: SchemeAdapterRegistry
): AccidentApiImpl {
    // Arguments are positional, so their order must match OsagoRequestHandler's constructor
    // parameters. A new handler is built on each call.
    val osagoRequestHandler = OsagoRequestHandler(
        photoUploadManager,
        sessionConfig,
        epguPolicyService,
        invitationQrHandler,
        draftUseCase,
        draftRequestService,
        errorMapper,
        authStorageService
    )
    return AccidentApiImpl(
        osagoRequestHandler,
        sessionConfig,
        deviceInfoChecker,
        schemeAdapterRegistry
    )
}
