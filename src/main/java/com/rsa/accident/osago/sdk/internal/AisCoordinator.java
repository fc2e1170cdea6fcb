package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

/**
 * Provides the AIS request service.
 */
public final class AisCoordinator implements Provider {
    public final Provider<AisService> aisServiceProvider;
    public final Provider<DraftUseCase> draftUseCaseProvider;

    public AisCoordinator(Provider<AisService> aisService, Provider<DraftUseCase> draftUseCase) {
        this.aisServiceProvider = aisService;
        this.draftUseCaseProvider = draftUseCase;
    }

    @Override
    public Object get() {
        return new DraftRequestService(this.aisServiceProvider.get(), this.draftUseCaseProvider.get());
    }
}
