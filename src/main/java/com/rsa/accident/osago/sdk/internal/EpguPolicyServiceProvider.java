/*
 * Builds a new EpguPolicyService on every get call from the current values of its EpguService,
 * Moshi and DraftUseCase providers, plus the shared QrCodeEncoder.INSTANCE. Because it is a raw
 * Provider, get returns Object and callers cast the result.
 */
package com.rsa.accident.osago.sdk.internal;

import com.squareup.moshi.Moshi;
import javax.inject.Provider;

/**
 * Provides the service that makes invitations and their QR codes.
 */
public final class EpguPolicyServiceProvider implements Provider {
    public final Provider<EpguService> epguServiceProvider;
    public final Provider<Moshi> moshiProvider;
    public final Provider<DraftUseCase> draftUseCaseProvider;

    public EpguPolicyServiceProvider(Provider<EpguService> epguService, Provider<Moshi> moshi, Provider<DraftUseCase> draftUseCase) {
        this.epguServiceProvider = epguService;
        this.moshiProvider = moshi;
        this.draftUseCaseProvider = draftUseCase;
    }

    @Override
    public Object get() {
        return new EpguPolicyService(this.epguServiceProvider.get(), this.moshiProvider.get(), QrCodeEncoder.INSTANCE, this.draftUseCaseProvider.get());
    }
}
