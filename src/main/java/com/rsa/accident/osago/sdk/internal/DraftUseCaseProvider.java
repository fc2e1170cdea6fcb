/*
 * Assembles DraftUseCase from five injected dependencies plus three it supplies itself: the
 * DraftValidator and DraftContentMapper singletons and a new DraftMapper. Every get creates a new
 * DraftUseCase and a new DraftMapper, while the two INSTANCE objects are shared by all of them.
 */
package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

/**
 * Provides the draft use case.
 */
public final class DraftUseCaseProvider implements Provider {
    public final Provider<DraftRepository> draftRepositoryProvider;
    public final Provider<LocationService> locationServiceProvider;
    public final Provider<PhotoStorage> photoStorageProvider;
    public final Provider<EpguService> epguServiceProvider;
    public final Provider<AisService> aisServiceProvider;

    public DraftUseCaseProvider(Provider<DraftRepository> draftRepository, Provider<LocationService> locationService, Provider<PhotoStorage> photoStorage, Provider<EpguService> epguService, Provider<AisService> aisService) {
        this.draftRepositoryProvider = draftRepository;
        this.locationServiceProvider = locationService;
        this.photoStorageProvider = photoStorage;
        this.epguServiceProvider = epguService;
        this.aisServiceProvider = aisService;
    }

    @Override
    public Object get() {
        // The order must match the DraftUseCase constructor: repository, location, photo storage,
        // EPGU, AIS, validator, content mapper, mapper.
        return new DraftUseCase(this.draftRepositoryProvider.get(), this.locationServiceProvider.get(), this.photoStorageProvider.get(), this.epguServiceProvider.get(), this.aisServiceProvider.get(), DraftValidator.INSTANCE, DraftContentMapper.INSTANCE, new DraftMapper());
    }
}
