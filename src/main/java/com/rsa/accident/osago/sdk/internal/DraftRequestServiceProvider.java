/*
 * Combines the AIS service and the draft use case into a new DraftRequestService on every get.
 * Both dependencies are fetched from their providers at that moment, not at construction, so each
 * call sees what the providers return then.
 */
package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

/**
 * Provides the AIS request service.
 */
public final class DraftRequestServiceProvider implements Provider {
    public final Provider<AisService> aisServiceProvider;
    public final Provider<DraftUseCase> draftUseCaseProvider;

    public DraftRequestServiceProvider(Provider<AisService> aisService, Provider<DraftUseCase> draftUseCase) {
        this.aisServiceProvider = aisService;
        this.draftUseCaseProvider = draftUseCase;
    }

    @Override
    public Object get() {
        return new DraftRequestService(this.aisServiceProvider.get(), this.draftUseCaseProvider.get());
    }
}
