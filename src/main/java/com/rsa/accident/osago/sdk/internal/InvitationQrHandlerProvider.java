/*
 * Builds a new InvitationQrHandler on each get() from the current Moshi and draft use case, always
 * passing the QrCodeEncoder singleton as the third argument. The raw Provider returns an Object
 * that callers must cast.
 */
package com.rsa.accident.osago.sdk.internal;

import com.squareup.moshi.Moshi;
import javax.inject.Provider;

/**
 * Provides the handler of scanned QR codes.
 */
public final class InvitationQrHandlerProvider implements Provider {
    public final Provider<Moshi> moshiProvider;
    public final Provider<DraftUseCase> draftUseCaseProvider;

    public InvitationQrHandlerProvider(Provider<Moshi> moshi, Provider<DraftUseCase> draftUseCase) {
        this.moshiProvider = moshi;
        this.draftUseCaseProvider = draftUseCase;
    }

    @Override
    public Object get() {
        return new InvitationQrHandler(this.moshiProvider.get(), this.draftUseCaseProvider.get(), QrCodeEncoder.INSTANCE);
    }
}
