/*
 * Builds a new AisRepository on every get(). The remote API goes in as a dagger Lazy, deferring
 * the API's creation to that Lazy's first get(). Session storage, the request mapper and the
 * device info service are drawn from their providers at once.
 */
package com.rsa.accident.osago.sdk.internal;

import dagger.Lazy;

import java.util.Objects;

import javax.inject.Provider;

public final class AisServiceProvider implements Provider {
    /**
     * Held as a Provider but tested against Lazy in get(), since one object may implement both.
     */
    public final Provider<AisRemoteApi> remoteApiProvider;
    public final Provider<SessionStorage> sessionStorageProvider;
    public final Provider<DtpRequestMapper> requestMapperProvider;
    public final Provider<DeviceInfoService> deviceInfoProvider;

    public AisServiceProvider(Provider<AisRemoteApi> remoteApi, Provider<SessionStorage> sessionStorage, Provider<DtpRequestMapper> requestMapper, Provider<DeviceInfoService> deviceInfo) {
        this.remoteApiProvider = remoteApi;
        this.sessionStorageProvider = sessionStorage;
        this.requestMapperProvider = requestMapper;
        this.deviceInfoProvider = deviceInfo;
    }

    @Override
    public final Object get() {
        Provider<AisRemoteApi> provider = this.remoteApiProvider;
        // Reuses the API provider if it already is a Lazy, else wraps it in a
        // ScopedProvider; a null provider fails here.
        Lazy apiProvider = provider instanceof Lazy ? (Lazy) provider : new ScopedProvider(Objects.requireNonNull(provider));
        // The repository receives the API as a provider, but these three are resolved now, on
        // every get().
        SessionStorage sessionStorage = this.sessionStorageProvider.get();
        DtpRequestMapper dtpRequestMapper = this.requestMapperProvider.get();
        DeviceInfoService deviceInfoService = this.deviceInfoProvider.get();
        // Arguments are positional, so their order must follow AisRepository's constructor.
        return new AisRepository(apiProvider, sessionStorage, dtpRequestMapper, deviceInfoService);
    }
}
