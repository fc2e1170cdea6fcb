/*
 * Builds the SDK's accident API for the dependency graph by drawing one instance from each of ten
 * providers and passing them to AppModule.createAccidentApi. Nine providers come from the
 * constructor. The tenth, for the error mapper, is fixed to ErrorMapperFactory's shared holder.
 * Every get() asks each provider again and returns whatever createAccidentApi returns, with
 * nothing cached here, so sharing depends on how those providers are scoped.
 */
package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

public final class AccidentApiProvider implements Provider {
    public final AppModule factory;
    public final Provider<SessionConfig> sessionConfigProvider;
    public final Provider<PhotoUploadManager> photoUploadManagerProvider;
    public final Provider<EpguPolicyService> epguPolicyServiceProvider;
    public final Provider<InvitationQrHandler> invitationQrHandlerProvider;
    public final Provider<DraftUseCase> draftUseCaseProvider;
    public final Provider<DraftRequestService> draftRequestServiceProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<AuthStorageService> authStorageServiceProvider;
    public final Provider<DeviceInfoChecker> deviceInfoCheckerProvider;
    public final Provider<SchemeAdapterRegistry> schemeAdapterRegistryProvider;

    /**
     * The providers arrive raw-typed and are stored in typed fields unchecked. One that yields the
     * wrong type fails with ClassCastException only when get() assigns its result, and a null
     * provider likewise fails only in get().
     */
    public AccidentApiProvider(AppModule factory, Provider sessionConfig, Provider photoUploadManager, Provider epguPolicyService, Provider invitationQrHandler, Provider draftUseCase, Provider draftRequestService, Provider authStorageService, Provider deviceInfoChecker, Provider schemeAdapterRegistry) {
        // The error mapper is always this shared instance, which is why the constructor takes no
        // provider for it.
        ErrorMapperFactory errorMapperFactory = ErrorMapperFactory.InstanceHolder.INSTANCE;
        this.factory = factory;
        this.sessionConfigProvider = sessionConfig;
        this.photoUploadManagerProvider = photoUploadManager;
        this.epguPolicyServiceProvider = epguPolicyService;
        this.invitationQrHandlerProvider = invitationQrHandler;
        this.draftUseCaseProvider = draftUseCase;
        this.draftRequestServiceProvider = draftRequestService;
        this.errorMapperProvider = errorMapperFactory;
        this.authStorageServiceProvider = authStorageService;
        this.deviceInfoCheckerProvider = deviceInfoChecker;
        this.schemeAdapterRegistryProvider = schemeAdapterRegistry;
    }

    @Override
    public final Object get() {
        AppModule factory = this.factory;
        // Providers are asked in field order; if any of them throws, the rest are not asked and
        // createAccidentApi never runs.
        SessionConfig sessionConfig = this.sessionConfigProvider.get();
        PhotoUploadManager photoUploadManager = this.photoUploadManagerProvider.get();
        EpguPolicyService epguPolicyService = this.epguPolicyServiceProvider.get();
        InvitationQrHandler invitationQrHandler = this.invitationQrHandlerProvider.get();
        DraftUseCase draftUseCase = this.draftUseCaseProvider.get();
        DraftRequestService draftRequestService = this.draftRequestServiceProvider.get();
        // This comes from ErrorMapperFactory's holder, not from the graph, so every API built here
        // gets the mapper that holder gives.
        ErrorMapper errorMapper = this.errorMapperProvider.get();
        AuthStorageService authStorageService = this.authStorageServiceProvider.get();
        DeviceInfoChecker deviceInfoChecker = this.deviceInfoCheckerProvider.get();
        SchemeAdapterRegistry schemeAdapterRegistry = this.schemeAdapterRegistryProvider.get();
        // Fails with NullPointerException if factory is null, since the static call below would
        // not touch it.
        factory.getClass();
        // Arguments are positional and several have similar roles, so their order must follow
        // createAccidentApi's parameter list.
        return AppModule.createAccidentApi(sessionConfig, photoUploadManager, epguPolicyService, invitationQrHandler, draftUseCase, draftRequestService, errorMapper, authStorageService, deviceInfoChecker, schemeAdapterRegistry);
    }
}
