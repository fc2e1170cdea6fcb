/*
 * Exposes two static entry points for the Java providers, each forwarding its arguments unchanged
 * to a package-level factory function. provideDeviceInfoService forwards to
 * createDeviceInfoService, and createAccidentApi to the function of the same name. @JvmStatic lets
 * AccidentApiProvider call AppModule.createAccidentApi without an instance.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.Context

/**
 * Модуль графа SDK. The graph hands an instance to the providers that build from it; they reach
 * the factory functions of AppModuleFactory.kt through it.
 */
internal class AppModule {
    companion object {
        @JvmStatic
        fun provideDeviceInfoService(context: Context): DeviceInfoService = createDeviceInfoService(context)

        /**
         * The body names the package-level createAccidentApi fully qualified, so the call does not
         * recurse into this companion function of the same name.
         */
        @JvmStatic
        fun createAccidentApi(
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
        ): AccidentApiImpl = com.rsa.accident.osago.sdk.internal.createAccidentApi(
            sessionConfig,
            photoUploadManager,
            epguPolicyService,
            invitationQrHandler,
            draftUseCase,
            draftRequestService,
            errorMapper,
            authStorageService,
            deviceInfoChecker,
            schemeAdapterRegistry
        )
    }
}
