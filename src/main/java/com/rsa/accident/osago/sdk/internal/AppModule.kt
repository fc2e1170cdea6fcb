package com.rsa.accident.osago.sdk.internal

import android.content.Context

/**
 * Модуль графа SDK. The graph hands an instance to the providers that build from it; they reach
 * the factory functions of AppModuleFactory.kt through it.
 */
internal class AppModule {
    companion object {
        @JvmStatic
        fun provideDeviceInfoService(context: Context): DeviceInfoService = createPreferencesStore(context)

        @JvmStatic
        fun createDraftRepository(
            sessionConfig: SessionConfig,
            uploadPhotoPool: PhotoUploadManager,
            buildObjectAdapter: EpguPolicyService,
            prepareInviteDescriptor: InvitationQrHandler,
            eventSerializer: DraftUseCase,
            fetchSdkVersions: DraftRequestService,
            buildRemoteError: ErrorMapper,
            authStorageServiceSource: AuthStorageService,
            sessionStorage: DeviceInfoChecker,
            scanQRCodePool: SchemeAdapterRegistry
        ): AccidentApiImpl = com.rsa.accident.osago.sdk.internal.createDraftRepository(
            sessionConfig,
            uploadPhotoPool,
            buildObjectAdapter,
            prepareInviteDescriptor,
            eventSerializer,
            fetchSdkVersions,
            buildRemoteError,
            authStorageServiceSource,
            sessionStorage,
            scanQRCodePool
        )
    }
}
